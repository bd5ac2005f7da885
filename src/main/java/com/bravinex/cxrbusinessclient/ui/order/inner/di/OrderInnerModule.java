/*
 * Dagger module declared by OrderInnerComponent; it has no provider methods.
 */
package com.bravinex.cxrbusinessclient.ui.order.inner.di;

import dagger.Module;

@Module
public class OrderInnerModule {

}
