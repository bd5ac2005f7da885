/*
 * Declares an empty module that adds no bindings to the component.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.apply.injection;

import dagger.Module;

@Module
public class RefundApplyModule {

}
