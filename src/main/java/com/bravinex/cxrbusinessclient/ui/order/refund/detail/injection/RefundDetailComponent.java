/*
 * Declares the Dagger component that injects RefundDetailActivity, depending on AppComponent,
 * listing RefundDetailModule and annotated with FragmentScope.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.detail.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.RefundDetailActivity;

import dagger.Component;

@FragmentScope
@Component(modules = RefundDetailModule.class, dependencies = AppComponent.class)
public interface RefundDetailComponent {
    void inject(RefundDetailActivity activity);
}
