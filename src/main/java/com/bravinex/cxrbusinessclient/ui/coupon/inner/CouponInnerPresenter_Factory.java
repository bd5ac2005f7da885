/*
 * Creates CouponInnerPresenter instances: every get builds a new presenter through its no-argument
 * constructor and passes it through the stored members injector before returning it. create and
 * the constructor only keep the injector.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.inner;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class CouponInnerPresenter_Factory implements Factory<CouponInnerPresenter> {
  private final MembersInjector<CouponInnerPresenter> membersInjector;

  public CouponInnerPresenter_Factory(MembersInjector<CouponInnerPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CouponInnerPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CouponInnerPresenter());
  }

  public static Factory<CouponInnerPresenter> create(
      MembersInjector<CouponInnerPresenter> membersInjector) {
    return new CouponInnerPresenter_Factory(membersInjector);
  }

}
