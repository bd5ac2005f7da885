/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.classify.di;

import dagger.Module;

@Module
public class CouponClassifyProductModule {
}
