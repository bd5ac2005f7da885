/*
 * Produces PayCouponPresenter instances for the component. Each get builds a new presenter with
 * its no-argument constructor and then applies the given members injector, so calls never share an
 * instance.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.pay;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayCouponPresenterFactory implements Factory<PayCouponPresenter> {
  private final MembersInjector<PayCouponPresenter> membersInjector;


  public PayCouponPresenterFactory(MembersInjector<PayCouponPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public PayCouponPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PayCouponPresenter());
  }

  public static Factory<PayCouponPresenter> create(
      MembersInjector<PayCouponPresenter> membersInjector) {
    return new PayCouponPresenterFactory(membersInjector);
  }
}
