/*
 * Injects BindPhoneLoginActivity by passing each instance to
 * BaseActivityMembersInjector.injectInstance. The presenter provider passed along is the one fixed
 * at construction, and create() is the factory entry point.
 */
package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneLoginActivity_MembersInjector implements MembersInjector<BindPhoneLoginActivity> {
  private final Provider<BindPhonePresenter> presenterProvider;

  public BindPhoneLoginActivity_MembersInjector(Provider<BindPhonePresenter> presenterProvider) {
    // This is checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindPhoneLoginActivity> create(
      Provider<BindPhonePresenter> presenterProvider) {
    return new BindPhoneLoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneLoginActivity instance) {
    // A null activity is rejected with a NullPointerException before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
