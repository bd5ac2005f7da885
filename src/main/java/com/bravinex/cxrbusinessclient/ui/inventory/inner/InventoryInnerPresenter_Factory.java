/*
 * Supplies InventoryInnerPresenter instances for injection: each get() builds a new presenter,
 * then runs the stored members injector over it before returning it.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.inner;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InventoryInnerPresenter_Factory implements Factory<InventoryInnerPresenter> {
    private final MembersInjector<InventoryInnerPresenter> membersInjector;

    public InventoryInnerPresenter_Factory(MembersInjector<InventoryInnerPresenter> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public InventoryInnerPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new InventoryInnerPresenter());
    }

    public static Factory<InventoryInnerPresenter> create(MembersInjector<InventoryInnerPresenter> membersInjector) {
        return new InventoryInnerPresenter_Factory(membersInjector);
    }
}
