/*
 * Injects a SettingActivity by passing it and the presenter provider to
 * BaseActivityMembersInjector.injectInstance. A null instance throws NullPointerException before
 * any injection, and a null provider is caught only by an assert.
 */
package com.bravinex.cxrbusinessclient.ui.mine.setting;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingActivityMembersInjector(Provider<SettingPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> presenterProvider) {
    return new SettingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No field is set directly here; the base injector does all of it.
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
