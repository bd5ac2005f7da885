package com.bravinex.cxrbusinessclient.ui.order.refund.select;

import dagger.g;
import dagger.internal.MembersInjectors;
import dagger.internal.e;

/**
 * Creates a new RefundSelectPresenter per get() or b(). Nothing is cached.
 */
public final class RefundSelectPresenter_Factory implements e<RefundSelectPresenter> {
    private final g<RefundSelectPresenter> membersInjector;

    public RefundSelectPresenter_Factory(g<RefundSelectPresenter> membersInjector) {
        // Checked only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public RefundSelectPresenter b() {
        return get();
    }

    public RefundSelectPresenter get() {
        return MembersInjectors.a(membersInjector, new RefundSelectPresenter());
    }

    public static e<RefundSelectPresenter> create(g<RefundSelectPresenter> membersInjector) {
        return new RefundSelectPresenter_Factory(membersInjector);
    }
}
