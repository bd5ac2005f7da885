/*
 * Empty Dagger module with no provider methods, listed in MakeOrderComponent.
 */
package com.bravinex.cxrbusinessclient.ui.buy.makeOrder.component;

import dagger.Module;

/**
 * MakeOrder提供器
 */
@Module
public class MakeOrderModule {

    public MakeOrderModule() {
    }
}
