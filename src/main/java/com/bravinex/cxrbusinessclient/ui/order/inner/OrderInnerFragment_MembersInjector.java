/*
 * Injects OrderInnerFragment by passing the fragment and its presenter provider to
 * BaseFragmentMembersInjector.injectInstance. A null fragment is rejected with
 * NullPointerException first.
 */
package com.bravinex.cxrbusinessclient.ui.order.inner;

import com.bravinex.baselib.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInnerFragment_MembersInjector implements MembersInjector<OrderInnerFragment> {
  private final Provider<OrderInnerPresenter> presenterProvider;

  public OrderInnerFragment_MembersInjector(Provider<OrderInnerPresenter> presenterProvider) {
    // assert checks only when assertions are enabled, so a null provider may be stored and fail
    // later during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderInnerFragment> create(
      Provider<OrderInnerPresenter> presenterProvider) {
    return new OrderInnerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderInnerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectInstance(instance, presenterProvider);
  }
}
