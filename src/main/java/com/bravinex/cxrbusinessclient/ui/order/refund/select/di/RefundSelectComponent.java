/*
 * Declares the Dagger component that injects RefundSelectActivity, taking dependencies from
 * AppComponent and bindings from RefundSelectModule.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.select.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.order.refund.select.RefundSelectActivity;

import dagger.Component;

@FragmentScope
@Component(modules = RefundSelectModule.class, dependencies = AppComponent.class)
public interface RefundSelectComponent
{
    void inject(RefundSelectActivity activity);
}
