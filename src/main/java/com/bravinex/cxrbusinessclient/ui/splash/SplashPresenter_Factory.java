/*
 * Dagger factory for SplashPresenter: each get call creates a new presenter through its
 * constructor and runs the members injector on it before returning it, so every caller receives
 * its own instance.
 */
package com.bravinex.cxrbusinessclient.ui.splash;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SplashPresenter());
  }

  public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector) {
      return new SplashPresenter_Factory(membersInjector);
  }
}
