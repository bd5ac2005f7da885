/*
 * Declares the search screen's injector: scoped with FragmentScope, built from SearchGoodsModule,
 * depending on AppComponent, with one method that fills a SearchGoodsActivity.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.searchGoods.SearchGoodsActivity;

import dagger.Component;

@FragmentScope
@Component(modules = SearchGoodsModule.class, dependencies = AppComponent.class)
public interface SearchGoodsComponent {
    void inject(SearchGoodsActivity activity);
}
