/*
 * Dagger component interface for the order-inner fragment. It is fragment-scoped, depends on
 * AppComponent and declares OrderInnerModule; DaggerOrderInnerComponent implements it.
 */
package com.bravinex.cxrbusinessclient.ui.order.inner.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.order.inner.OrderInnerFragment;

import dagger.Component;

@FragmentScope
@Component(
    modules = OrderInnerModule.class,
    dependencies = AppComponent.class
)
public interface OrderInnerComponent {
  /**
   * Fills the fragment's injected members; call it after build.
   */
  void inject(OrderInnerFragment orderInnerFragment) ;
}
