/*
 * Supplies RefundApplyPresenter instances: each get builds a new presenter with its no-argument
 * constructor, then runs the given members injector on it, so no instance is shared between calls.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.apply;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class RefundApplyPresenter_Factory implements Factory<RefundApplyPresenter> {
  private final MembersInjector<RefundApplyPresenter> membersInjector;

  public RefundApplyPresenter_Factory(MembersInjector<RefundApplyPresenter> membersInjector) {
    // A null injector is rejected only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RefundApplyPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new RefundApplyPresenter());
  }

  public static Factory<RefundApplyPresenter> create(MembersInjector<RefundApplyPresenter> membersInjector) {
    return new RefundApplyPresenter_Factory(membersInjector);
  }
}
