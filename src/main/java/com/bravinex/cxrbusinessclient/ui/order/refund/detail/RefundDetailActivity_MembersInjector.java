/*
 * Fills a RefundDetailActivity's injected members: injectMembers rejects a null activity with a
 * NullPointerException, then hands the activity and the presenter provider to
 * BaseActivityMembersInjector.injectInstance, which receives the provider rather than a ready
 * presenter.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.detail;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundDetailActivity_MembersInjector implements MembersInjector<RefundDetailActivity> {
  private final Provider<RefundDetailPresenter> presenterProvider;

  public RefundDetailActivity_MembersInjector(Provider<RefundDetailPresenter> presenterProvider) {
    // A null provider is rejected only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RefundDetailActivity> create(
      Provider<RefundDetailPresenter> presenterProvider) {
    return new RefundDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RefundDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
