/*
 * A Dagger members injector for the coupon product activity. It holds a presenter provider and, on
 * injection, hands the activity and that provider to the shared base injector. create and the
 * constructor build the same thing.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.classify;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponClassifyProductActivityInjector implements MembersInjector<CouponClassifyProductActivity> {
  private final Provider<CouponClassifyPresenter> presenterProvider;

  public CouponClassifyProductActivityInjector(
      Provider<CouponClassifyPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled, so without them a null provider is
    // accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponClassifyProductActivity> create(
      Provider<CouponClassifyPresenter> presenterProvider) {
    return new CouponClassifyProductActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponClassifyProductActivity instance) {
    injectActivity(instance);
  }

  /**
   * Injects the presenter into the given activity.
   */
  public void injectActivity(CouponClassifyProductActivity activity) {
    // A null activity is rejected before the base injector is reached.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(activity, presenterProvider);
  }
}
