/*
 * Declares the fragment-scoped Dagger component that injects ShoppingCartFragment, using
 * ShoppingCartModule and depending on AppComponent.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.ShoppingCartFragment;

import dagger.Component;

@FragmentScope
@Component(
    modules = ShoppingCartModule.class,
    dependencies = AppComponent.class
)
public interface ShoppingCartComponent {
    /**
     * Fills the fragment's injected members; DaggerShoppingCartComponent implements it.
     */
    void inject(ShoppingCartFragment fragment);
}
