/*
 * Declares the Dagger component, under FragmentScope, that injects PayCouponActivity, depending on
 * AppComponent and using PayCouponModule.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.pay.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.coupon.pay.PayCouponActivity;

import dagger.Component;

@FragmentScope
@Component(modules={PayCouponModule.class}, dependencies={AppComponent.class})
public abstract interface PayCouponComponent
{
  public abstract void inject(PayCouponActivity paramPayCouponActivity);
}
