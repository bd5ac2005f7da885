/*
 * Dagger component in FragmentScope that depends on AppComponent, uses
 * CouponClassifyProductModule, and injects a CouponClassifyProductActivity.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.classify.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.coupon.classify.CouponClassifyProductActivity;

import dagger.Component;

@FragmentScope
@Component(
        modules = CouponClassifyProductModule.class,
        dependencies = AppComponent.class
)
public interface CouponClassifyProductComponent {
    void inject(CouponClassifyProductActivity activity);
}
