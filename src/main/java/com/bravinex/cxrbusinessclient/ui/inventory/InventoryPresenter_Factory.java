/*
 * Supplies InventoryPresenter instances for injection. Each `get` call builds a new presenter with
 * its constructor and runs it through the members injector given at creation, so no instance is
 * cached.
 */
package com.bravinex.cxrbusinessclient.ui.inventory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InventoryPresenter_Factory implements Factory<InventoryPresenter> {
  private final MembersInjector<InventoryPresenter> presenterMembersInjector;

  public InventoryPresenter_Factory(
      MembersInjector<InventoryPresenter> presenterMembersInjector) {
    // Null is rejected only when assertions are enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
  }

  @Override
  public InventoryPresenter get() {
    return MembersInjectors.injectMembers(presenterMembersInjector, new InventoryPresenter());
  }

  public static Factory<InventoryPresenter> create(
      MembersInjector<InventoryPresenter> presenterMembersInjector) {
    return new InventoryPresenter_Factory(presenterMembersInjector);
  }
}
