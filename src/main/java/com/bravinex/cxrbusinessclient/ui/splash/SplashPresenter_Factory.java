package com.bravinex.cxrbusinessclient.ui.splash;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.e;

/**
 * Each b() call builds a new SplashPresenter and runs the members injector on it. A null injector
 * trips the assert only when assertions are enabled.
 */
public final class SplashPresenter_Factory implements e<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashPresenter b() {
    return MembersInjectors.injectMembers(membersInjector, new SplashPresenter());
  }

  public static e<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector) {
      return new SplashPresenter_Factory(membersInjector);
  }
}
