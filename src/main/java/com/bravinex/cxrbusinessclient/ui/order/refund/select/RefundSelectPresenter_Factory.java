/*
 * Gives Dagger RefundSelectPresenter instances: get() constructs a presenter and runs the stored
 * MembersInjector over it.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.select;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

/**
 * Creates a new RefundSelectPresenter per get(). Nothing is cached.
 */
public final class RefundSelectPresenter_Factory implements Factory<RefundSelectPresenter> {
    private final MembersInjector<RefundSelectPresenter> membersInjector;

    public RefundSelectPresenter_Factory(MembersInjector<RefundSelectPresenter> membersInjector) {
        // The assert is active only when assertions are enabled, so it does not guard against a
        // null injector when they are disabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }


    public RefundSelectPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new RefundSelectPresenter());
    }

    public static Factory<RefundSelectPresenter> create(MembersInjector<RefundSelectPresenter> membersInjector) {
        return new RefundSelectPresenter_Factory(membersInjector);
    }
}
