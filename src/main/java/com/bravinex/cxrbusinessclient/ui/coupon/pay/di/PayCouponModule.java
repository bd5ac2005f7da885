/*
 * Declares an empty Dagger module that adds no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.pay.di;

import dagger.Module;

@Module
public class PayCouponModule
{

}
