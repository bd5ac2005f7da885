/*
 * Supplies a ShoppingCartFragment with its presenter provider. create() wraps the provider.
 * injectMembers() casts its untyped argument to ShoppingCartFragment, so any other type throws
 * ClassCastException, and then hands off to the shared base-fragment injection.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart;

import com.bravinex.baselib.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartFragment_MembersInjector implements MembersInjector {
    /**
     * Stored as a provider rather than a presenter, and passed on to BaseFragmentMembersInjector
     * on every injectFragment call.
     */
    private final Provider<ShoppingCartPresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFragment((ShoppingCartFragment) instance);
    }

    public ShoppingCartFragment_MembersInjector(Provider<ShoppingCartPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShoppingCartFragment> create(Provider<ShoppingCartPresenter> presenterProvider) {
        return new ShoppingCartFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(ShoppingCartFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectInstance(instance, presenterProvider);
    }
}
