/*
 * Dagger members injector for RefundApplyActivity. It keeps the presenter provider and leaves the
 * actual field assignment to BaseActivityMembersInjector.injectInstance.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.apply;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundApplyActivityMembersInjector implements MembersInjector<RefundApplyActivity> {
  private final Provider<RefundApplyPresenter> presenterProvider;

  public RefundApplyActivityMembersInjector(Provider<RefundApplyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RefundApplyActivity> create(
      Provider<RefundApplyPresenter> presenterProvider) {
    return new RefundApplyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RefundApplyActivity instance) {
    // A null activity fails at once with a clear NullPointerException message, before the base
    // injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
