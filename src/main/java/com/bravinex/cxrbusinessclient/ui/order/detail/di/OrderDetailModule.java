/*
 * Module with no bindings, listed in OrderDetailComponent.
 */
package com.bravinex.cxrbusinessclient.ui.order.detail.di;

import dagger.Module;

@Module
public class OrderDetailModule {

    public OrderDetailModule() {
    }
}
