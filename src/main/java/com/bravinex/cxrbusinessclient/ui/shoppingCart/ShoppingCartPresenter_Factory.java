/*
 * Creates a new ShoppingCartPresenter on every get() call and runs the given members injector on
 * it before returning it, so presenters are not shared between calls.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ShoppingCartPresenter_Factory implements Factory {
    private final MembersInjector<ShoppingCartPresenter> membersInjector;


    public ShoppingCartPresenter_Factory(MembersInjector<ShoppingCartPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ShoppingCartPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ShoppingCartPresenter());
    }

    /**
     * Returns a fresh factory around the injector; nothing is cached.
     */
    public static Factory<ShoppingCartPresenter> create(MembersInjector<ShoppingCartPresenter> membersInjector) {
        return new ShoppingCartPresenter_Factory(membersInjector);
    }
}
