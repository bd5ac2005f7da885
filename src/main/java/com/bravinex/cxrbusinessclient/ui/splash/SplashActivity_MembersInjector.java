/*
 * Dagger members injector for SplashActivity. injectMembers throws NullPointerException for a null
 * target and otherwise passes the activity and the presenter provider to
 * BaseActivityMembersInjector.injectInstance.
 */
package com.bravinex.cxrbusinessclient.ui.splash;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    // The check runs only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
      return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
