/*
 * Supplies RefundDetailPresenter instances to Dagger: get() constructs a presenter, runs the
 * stored MembersInjector over it and returns it.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.detail;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

/**
 * Creates a new RefundDetailPresenter on every get() call. Nothing is cached.
 */
public final class RefundDetailPresenter_Factory implements Factory<RefundDetailPresenter> {
    private final MembersInjector<RefundDetailPresenter> membersInjector;

    public RefundDetailPresenter_Factory(MembersInjector<RefundDetailPresenter> membersInjector) {
        // The assert only fires when assertions are enabled; otherwise a null injector is stored
        // without complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }


    public RefundDetailPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new RefundDetailPresenter());
    }

    /**
     * Static entry point that the component uses to build its presenter provider.
     */
    public static Factory<RefundDetailPresenter> create(MembersInjector<RefundDetailPresenter> membersInjector) {
        return new RefundDetailPresenter_Factory(membersInjector);
    }
}
