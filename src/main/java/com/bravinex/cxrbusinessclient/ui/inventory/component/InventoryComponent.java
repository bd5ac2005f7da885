/*
 * Declares the fragment-scoped Dagger component that depends on AppComponent, uses InventoryModule
 * and injects an InventoryFragment.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.inventory.InventoryFragment;

import dagger.Component;

@FragmentScope
@Component(modules = InventoryModule.class, dependencies = AppComponent.class)
public interface InventoryComponent {
    void inject(InventoryFragment itemListFragment);
}
