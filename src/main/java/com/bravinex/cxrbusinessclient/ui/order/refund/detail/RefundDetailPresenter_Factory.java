package com.bravinex.cxrbusinessclient.ui.order.refund.detail;

import dagger.g;
import dagger.internal.MembersInjectors;
import dagger.internal.e;

/**
 * Creates a new RefundDetailPresenter on every get() or b() call. Nothing is cached.
 */
public final class RefundDetailPresenter_Factory implements e<RefundDetailPresenter> {
    private final g<RefundDetailPresenter> membersInjector;

    public RefundDetailPresenter_Factory(g<RefundDetailPresenter> membersInjector) {
        // This check runs only when assertions are enabled with -ea.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public RefundDetailPresenter b() {
        return get();
    }

    public RefundDetailPresenter get() {
        return MembersInjectors.a(membersInjector, new RefundDetailPresenter());
    }

    public static e<RefundDetailPresenter> create(g<RefundDetailPresenter> membersInjector) {
        return new RefundDetailPresenter_Factory(membersInjector);
    }
}
