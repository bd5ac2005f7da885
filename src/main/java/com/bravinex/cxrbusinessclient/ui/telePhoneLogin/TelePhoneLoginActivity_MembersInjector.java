/*
 * Injects TelePhoneLoginActivity by passing its presenter provider to
 * BaseActivityMembersInjector.injectPresenter. create() wraps the provider, which the constructor
 * asserts is non-null. injectMembers rejects a null activity with NullPointerException before
 * delegating.
 */
package com.bravinex.cxrbusinessclient.ui.telePhoneLogin;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelePhoneLoginActivity_MembersInjector implements MembersInjector<TelePhoneLoginActivity> {
  private final Provider<TelePhoneLoginPresenter> presenterProvider;

  public TelePhoneLoginActivity_MembersInjector(Provider<TelePhoneLoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TelePhoneLoginActivity> create(Provider<TelePhoneLoginPresenter> presenterProvider) {
    return new TelePhoneLoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TelePhoneLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
