/*
 * Supplies MakeOrderPresenter instances for injection. Each get builds a new presenter, runs the
 * held members injector on it, and returns it.
 */
package com.bravinex.cxrbusinessclient.ui.buy.makeOrder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MakeOrderPresenter_Factory implements Factory<MakeOrderPresenter> {
  private final MembersInjector<MakeOrderPresenter> membersInjector;

  public MakeOrderPresenter_Factory(MembersInjector<MakeOrderPresenter> membersInjector) {
    // This assert only runs when assertions are enabled. When they are off, a null injector is
    // stored as it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MakeOrderPresenter get() {
    return createPresenter();
  }

  public MakeOrderPresenter createPresenter() {
    // A new presenter is built on every call, so no two get calls return the same instance.
    return MembersInjectors.injectMembers(membersInjector, new MakeOrderPresenter());
  }

  public static Factory<MakeOrderPresenter> create(MembersInjector<MakeOrderPresenter> membersInjector) {
    return new MakeOrderPresenter_Factory(membersInjector);
  }
}
