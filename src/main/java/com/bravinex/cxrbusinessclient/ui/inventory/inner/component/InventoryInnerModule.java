/*
 * Module listed by the inventory component; it declares no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.inner.component;

import dagger.Module;

@Module
public class InventoryInnerModule {
}
