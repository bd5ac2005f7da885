/*
 * Builds a new CouponPresenter on each get call, runs the stored members injector on it, and
 * returns it. create is the static way to obtain the factory.
 */
package com.bravinex.cxrbusinessclient.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> membersInjector;

  public CouponPresenter_Factory(MembersInjector<CouponPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CouponPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new CouponPresenter());
  }

  public static Factory<CouponPresenter> create(MembersInjector<CouponPresenter> membersInjector) {  
      return new CouponPresenter_Factory(membersInjector);
  }
}
