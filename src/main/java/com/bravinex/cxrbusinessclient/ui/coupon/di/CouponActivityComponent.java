/*
 * Declares the injection graph for a CouponActivity, built on the app-wide AppComponent with
 * CouponActivityModule as its module.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.coupon.CouponActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CouponActivityModule.class)
public interface CouponActivityComponent {
     void inject(CouponActivity activity);
}
