/*
 * Declares the pay-screen component, scoped with FragmentScope and depending on AppComponent; its
 * single inject method fills a SelectPayActivity.
 */
package com.bravinex.cxrbusinessclient.ui.buy.pay.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.buy.pay.SelectPayActivity;

import dagger.Component;

@FragmentScope
@Component(modules =  PayModule.class,dependencies = AppComponent.class)
public interface PayComponent {

	void inject(SelectPayActivity activity);
}
