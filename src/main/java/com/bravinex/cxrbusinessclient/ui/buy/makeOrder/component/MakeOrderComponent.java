/*
 * Declares the injector for MakeOrderActivity. It is scoped to FragmentScope, depends on
 * AppComponent, uses MakeOrderModule, and is implemented by DaggerMakeOrderComponent.
 */
package com.bravinex.cxrbusinessclient.ui.buy.makeOrder.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.MakeOrderActivity;

import dagger.Component;

/**
 * 注入器
 */
@FragmentScope
@Component(modules = MakeOrderModule.class, dependencies = AppComponent.class)
public interface MakeOrderComponent {
    /**
     * Fills the activity's injected fields. It must run before those fields are used.
     */
    void inject(MakeOrderActivity activity);
}
