/*
 * Declares the injection graph for the refund application screen, scoped to FragmentScope, built
 * on the app-wide component, and able to fill a RefundApplyActivity's injected members.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.apply.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.order.refund.apply.RefundApplyActivity;

import dagger.Component;

@FragmentScope
@Component(modules = {RefundApplyModule.class}, dependencies = AppComponent.class)
public interface RefundApplyComponent {
    void inject(RefundApplyActivity activity);
}
