/*
 * Supplies ApplyBusinessPresenter instances for dependency injection. Each call to get builds a
 * new presenter with the empty constructor, passes it through MembersInjectors.injectMembers with
 * the stored injector, and returns the result.
 */
package com.bravinex.cxrbusinessclient.ui.applyBusiness;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ApplyBusinessPresenter_Factory implements Factory<ApplyBusinessPresenter> {
    private final MembersInjector<ApplyBusinessPresenter> membersInjector;

    public ApplyBusinessPresenter_Factory(MembersInjector<ApplyBusinessPresenter> membersInjector) {
        // The assert only checks when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ApplyBusinessPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector,
                new ApplyBusinessPresenter());
    }

    public static Factory<ApplyBusinessPresenter> create(MembersInjector<ApplyBusinessPresenter> membersInjector) {
        return new ApplyBusinessPresenter_Factory(membersInjector);
    }
}
