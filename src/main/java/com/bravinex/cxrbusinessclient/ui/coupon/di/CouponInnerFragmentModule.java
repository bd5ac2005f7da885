/*
 * Empty module listed by CouponInnerFragmentComponent; it adds no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.di;

import dagger.Module;

@Module
public class CouponInnerFragmentModule {
}
