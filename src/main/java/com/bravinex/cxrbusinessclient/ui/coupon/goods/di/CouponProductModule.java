/*
 * Empty Dagger module: the component lists it, but it provides no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.goods.di;

import dagger.Module;

@Module
public class CouponProductModule {
}
