/*
 * Dagger factory that builds a new MainPresenter on every get call and runs the given members
 * injector on it before returning it.
 */
package com.bravinex.cxrbusinessclient.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> membersInjector;

    public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector) {
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
    }

    @Override
    public MainPresenter get() {
        // No caching: two get calls return two different presenters.
        return MembersInjectors.injectMembers(this.membersInjector, new MainPresenter());
    }


    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector) {
        return new MainPresenter_Factory(membersInjector);
    }


}
