/*
 * Empty Dagger module listed by RefundDetailComponent; it declares no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.detail.injection;

import dagger.Module;

@Module
public class RefundDetailModule {
    public RefundDetailModule() {
    }
}
