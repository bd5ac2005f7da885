/*
 * Supplies PayResultPresenter instances to the dependency graph. Each get call constructs a new
 * presenter and runs the members injector on it before returning it.
 */
package com.bravinex.cxrbusinessclient.ui.buy.result;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final MembersInjector<PayResultPresenter> membersInjector;

  public PayResultPresenter_Factory(MembersInjector<PayResultPresenter> membersInjector) {
    // The injector must be non-null; this is checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PayResultPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PayResultPresenter());
  }

  public static Factory<PayResultPresenter> create(MembersInjector<PayResultPresenter> membersInjector) {
    return new PayResultPresenter_Factory(membersInjector);
  }
}
