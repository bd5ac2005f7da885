/*
 * Dagger members injector that assigns the presenter field of a YCBaseFragment_home from a
 * Provider. The instance made by create reuses one provider across injectMembers calls, and the
 * static injectPresenter and injectInstance perform the same assignment with a provider supplied
 * on each call.
 */
package com.bravinex.baselib.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector<V, P extends BasePresenter<V>>
        implements MembersInjector<YCBaseFragment_home<V, P>> {
    private final Provider<P> provider;

    public HomeFragmentMembersInjector(Provider<P> provider) {

        assert provider != null;
        this.provider = provider;
    }

    public static <V, P extends BasePresenter<V>> MembersInjector<YCBaseFragment_home<V, P>> create(Provider<P> provider) {
        return new HomeFragmentMembersInjector<V, P>(provider);
    }

    @Override
    public void injectMembers(YCBaseFragment_home<V, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The null check above comes first so a null instance fails with a clear message before
        // provider.get() is called.
        instance.presenter = provider.get();
    }

    public static <V, P extends BasePresenter<V>> void injectPresenter(
            YCBaseFragment_home<V, P> instance, Provider<P> presenter) {
        instance.presenter = presenter.get();
    }

    /**
     * Same as injectPresenter; the screens' *_MembersInjector classes call it by this name.
     */
    public static <V, P extends BasePresenter<V>> void injectInstance(
            YCBaseFragment_home<V, P> instance, Provider<P> presenter) {
        injectPresenter(instance, presenter);
    }

}
