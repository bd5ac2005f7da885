/*
 * Creates OrderDetailPresenter instances for injection. get builds a new presenter with the
 * no-argument constructor and runs it through the stored members injector before returning it, so
 * every get call yields a fresh presenter.
 */
package com.bravinex.cxrbusinessclient.ui.order.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  public OrderDetailPresenter_Factory(MembersInjector<OrderDetailPresenter> membersInjector) {
    // assert checks only when assertions are enabled; otherwise a null injector is stored and
    // fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OrderDetailPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new OrderDetailPresenter());
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector) {
    return new OrderDetailPresenter_Factory(membersInjector);
  }
}
