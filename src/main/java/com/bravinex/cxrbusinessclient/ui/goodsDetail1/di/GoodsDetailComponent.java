/*
 * Declares the FragmentScope component that injects GoodsDetailActivity, built on AppComponent and
 * including GoodsDetailModule.
 */
package com.bravinex.cxrbusinessclient.ui.goodsDetail1.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {GoodsDetailModule.class})
public interface GoodsDetailComponent {
    void inject(GoodsDetailActivity activity);
}
