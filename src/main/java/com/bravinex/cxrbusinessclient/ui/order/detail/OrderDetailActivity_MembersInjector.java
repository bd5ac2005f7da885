/*
 * Sets the presenter on an OrderDetailActivity from a Dagger Provider. create wraps the provider,
 * and injectMembers rejects a null activity before passing both to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.bravinex.cxrbusinessclient.ui.order.detail;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector
    implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled, so otherwise a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> presenterProvider) {
    return new OrderDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
