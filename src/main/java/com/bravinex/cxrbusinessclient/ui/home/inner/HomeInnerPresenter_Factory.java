/*
 * Supplies HomeInnerPresenter instances: each get call constructs a new presenter and runs the
 * members injector over it before returning it.
 */
package com.bravinex.cxrbusinessclient.ui.home.inner;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class HomeInnerPresenter_Factory implements Factory<HomeInnerPresenter> {
  private final MembersInjector<HomeInnerPresenter> membersInjector;

  public HomeInnerPresenter_Factory(MembersInjector<HomeInnerPresenter> membersInjector) {
    // As in the fragment injector, this assert fires only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HomeInnerPresenter get() {
    return (HomeInnerPresenter)
        MembersInjectors.injectMembers(membersInjector, new HomeInnerPresenter());
  }

  /**
   * Static entry point for wiring the factory to a members injector.
   */
  public static Factory<HomeInnerPresenter> create(MembersInjector<HomeInnerPresenter> membersInjector) {
    return new HomeInnerPresenter_Factory(membersInjector);
  }
}
