/*
 * Declares the injector for PayResultActivity, scoped with FragmentScope, depending on
 * AppComponent and using PayResultModule.
 */
package com.bravinex.cxrbusinessclient.ui.buy.result.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.buy.result.PayResultActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PayResultModule.class)
public interface PayResultComponent {
    void inject(PayResultActivity activity);
}
