/*
 * A Dagger Factory that builds a new OrderInnerPresenter on every get call and then runs the given
 * MembersInjector on it; it caches no instance.
 */
package com.bravinex.cxrbusinessclient.ui.order.inner;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderInnerPresenterFactory implements Factory<OrderInnerPresenter> {
  private final MembersInjector<OrderInnerPresenter> membersInjector;

  public OrderInnerPresenterFactory(MembersInjector<OrderInnerPresenter> membersInjector) {
    // The assert only runs when Java assertions are enabled; otherwise a null injector is accepted
    // here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OrderInnerPresenter get() {
    return newInstance();
  }

  public OrderInnerPresenter newInstance() {
    // Builds the presenter with its no-argument constructor first, then injects members into that
    // same instance.
    return MembersInjectors.injectMembers(membersInjector, new OrderInnerPresenter());
  }

  public static Factory<OrderInnerPresenter> create(MembersInjector<OrderInnerPresenter> membersInjector) {
    return new OrderInnerPresenterFactory(membersInjector);
  }
}
