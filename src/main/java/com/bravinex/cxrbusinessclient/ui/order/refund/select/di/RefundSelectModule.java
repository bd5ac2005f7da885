/*
 * Empty Dagger module, so it adds no bindings to its component.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.select.di;

import dagger.Module;

@Module
public class RefundSelectModule
{
}
