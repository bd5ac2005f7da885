/*
 * Declares the Dagger component for the coupon product screen. It depends on AppComponent and
 * offers one operation, which injects a CouponProductActivity.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.goods.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.coupon.goods.CouponProductActivity;

import dagger.Component;

@FragmentScope
@Component(modules = CouponProductModule.class, dependencies = AppComponent.class)
public interface CouponProductComponent {

    void inject(CouponProductActivity activity);

}
