/*
 * An empty module listed by GoodsDetailComponent that contributes no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.goodsDetail1.di;

import dagger.Module;

@Module
public class GoodsDetailModule {
}
