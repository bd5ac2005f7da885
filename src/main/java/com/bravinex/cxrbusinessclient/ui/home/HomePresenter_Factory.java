/*
 * Supplies HomePresenter instances. Each get() constructs a new presenter, runs the stored members
 * injector on it and returns it, so no instance is shared between calls. create() is the static
 * way to build the factory.
 */
package com.bravinex.cxrbusinessclient.ui.home;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory {
  private final MembersInjector<HomePresenter> membersInjector;

  public HomePresenter_Factory(MembersInjector<HomePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }


  public HomePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new HomePresenter());
  }

  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector) {  
    return new HomePresenter_Factory(membersInjector);
  }
}
