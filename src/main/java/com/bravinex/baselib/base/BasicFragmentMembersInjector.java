/*
 * Dagger members injector for YCBasicFragment: create binds a Provider, and injectMembers rejects
 * a null instance and then assigns the provider's get() result to the presenter field.
 */
package com.bravinex.baselib.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicFragmentMembersInjector<V, P extends BasePresenter<V>>
        implements MembersInjector<YCBasicFragment<V, P>> {
    private final Provider<P> provider;

    public BasicFragmentMembersInjector(Provider<P> provider) {

        assert provider != null;
        this.provider = provider;
    }

    public static <V, P extends BasePresenter<V>> MembersInjector<YCBasicFragment<V, P>> create(Provider<P> provider) {
        return new BasicFragmentMembersInjector<V, P>(provider);
    }

    @Override
    public void injectMembers(YCBasicFragment<V, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }

    public static <V, P extends BasePresenter<V>> void injectPresenter(
            YCBasicFragment<V, P> instance, Provider<P> presenter) {
        // Static form for callers without an injector instance; it has no null check, so a null
        // instance throws on the field write.
        instance.presenter = presenter.get();
    }

}
