/*
 * Supplies H5Presenter instances. get constructs a new presenter and runs the stored members
 * injector on it, so every call returns a separate object, and create wraps the constructor.
 */
package com.bravinex.cxrbusinessclient.ui.h5;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class H5Presenter_Factory implements Factory<H5Presenter>  {
  private final MembersInjector<H5Presenter> membersInjector;

  public H5Presenter_Factory(MembersInjector<H5Presenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public H5Presenter get() {
    return MembersInjectors.injectMembers(membersInjector, new H5Presenter());
  }

  public static Factory<H5Presenter> create(MembersInjector<H5Presenter> membersInjector) {
    return new H5Presenter_Factory(membersInjector);
  }

}
