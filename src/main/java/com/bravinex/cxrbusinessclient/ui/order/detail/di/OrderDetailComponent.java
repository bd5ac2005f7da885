/*
 * Declares the component that injects OrderDetailActivity, using OrderDetailModule, depending on
 * AppComponent, under FragmentScope.
 */
package com.bravinex.cxrbusinessclient.ui.order.detail.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailActivity;

import dagger.Component;

@FragmentScope
@Component(modules = OrderDetailModule.class, dependencies = AppComponent.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);
}
