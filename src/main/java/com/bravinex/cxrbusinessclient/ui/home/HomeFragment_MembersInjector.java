/*
 * Injects a HomeFragment by passing it, together with the HomePresenter provider, to
 * HomeFragmentMembersInjector.injectInstance. create() is the factory form of the constructor.
 * injectMembers casts its Object argument to HomeFragment, so an instance of any other type fails
 * with a ClassCastException before injection starts.
 */
package com.bravinex.cxrbusinessclient.ui.home;

import com.bravinex.baselib.base.HomeFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector  implements MembersInjector  {

    private final Provider<HomePresenter> presenterProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
        return new HomeFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(HomeFragment instance) {
        // Null is rejected here, before the shared injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        HomeFragmentMembersInjector.injectInstance(instance, presenterProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectFragment((HomeFragment) instance);
    }
}
