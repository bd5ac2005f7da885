/*
 * Fills a MainActivity's injected members for Dagger: the component passes in a MainPresenter
 * provider, and each injectMembers call rejects a null activity, then hands the activity and that
 * provider to BaseActivityMembersInjector.
 */
package com.bravinex.cxrbusinessclient.ui.main;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    private final Provider<MainPresenter> presenterProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
        // The assert only checks anything when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
        return new MainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectInstance(instance, this.presenterProvider);
        }
    }
}
