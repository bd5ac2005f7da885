/*
 * An empty module that adds no bindings to the search component.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods.di;

import dagger.Module;

@Module
public class SearchGoodsModule {

}
