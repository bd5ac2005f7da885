/*
 * Empty Dagger module; adds no bindings to the inventory component.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.component;

import dagger.Module;

@Module
public class InventoryModule  {

}
