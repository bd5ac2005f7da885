/*
 * Supplies SelectMapAddressPresenter instances for injection. Each get call builds a new presenter
 * with its no-argument constructor and runs the members injector on it through
 * MembersInjectors.injectMembers, so no instance is cached or shared. The null check on the
 * injector runs only when Java assertions are enabled.
 */
package com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class SelectMapAddressPresenter_Factory implements Factory<SelectMapAddressPresenter> {
    private final MembersInjector<SelectMapAddressPresenter> membersInjector;

    @Override
    public SelectMapAddressPresenter get() {
        return newInstance();
    }

    public SelectMapAddressPresenter_Factory(MembersInjector<SelectMapAddressPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    /**
     * Returns the injected instance that MembersInjectors.injectMembers hands back.
     */
    public SelectMapAddressPresenter newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new SelectMapAddressPresenter());
    }

    public static Factory<SelectMapAddressPresenter> create(MembersInjector<SelectMapAddressPresenter> membersInjector) {
        return new SelectMapAddressPresenter_Factory(membersInjector);
    }
}
