/*
 * Declares the injection graph for a CouponInnerFragment, which depends on the app-wide
 * AppComponent and uses CouponInnerFragmentModule as its module.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.coupon.inner.CouponInnerFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CouponInnerFragmentModule.class)
public interface CouponInnerFragmentComponent {
     void inject(CouponInnerFragment fragment);
}
