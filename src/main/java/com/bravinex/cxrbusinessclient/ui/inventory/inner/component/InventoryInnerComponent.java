/*
 * Declares the fragment-scoped component that depends on AppComponent and uses
 * InventoryInnerModule; its single method injects an InventoryInnerFragment.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.inner.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.inventory.inner.InventoryInnerFragment;

import dagger.Component;

@FragmentScope
@Component(
        dependencies = AppComponent.class,
        modules = InventoryInnerModule.class
)
public interface InventoryInnerComponent {
    void inject(InventoryInnerFragment fragment);
}
