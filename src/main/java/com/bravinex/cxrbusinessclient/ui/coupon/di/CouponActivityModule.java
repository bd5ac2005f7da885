/*
 * Empty module listed by CouponActivityComponent; it adds no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.di;

import dagger.Module;

@Module
public class CouponActivityModule {
}
