package com.bravinex.cxrbusinessclient.ui.home;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.e;

/**
 * Creates a new HomePresenter on every get(), never a shared one.
 */
public final class HomePresenter_Factory implements e {
  private final MembersInjector<HomePresenter> membersInjector;

  public HomePresenter_Factory(MembersInjector<HomePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * The members injector runs on the new presenter before it is returned.
   */
  public HomePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new HomePresenter());
  }

  public static e<HomePresenter> create(MembersInjector<HomePresenter> membersInjector) {  
    return new HomePresenter_Factory(membersInjector);
  }
}
