package com.bravinex.cxrbusinessclient.ui.receiver;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.e;

/**
 * There is no caching: each get() builds and injects a new presenter.
 */
public final class ReceiverListPresenter_Factory implements e {
    private final MembersInjector<ReceiverListPresenter> membersInjector;

    public ReceiverListPresenter_Factory(MembersInjector<ReceiverListPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object b() {
        return get();
    }

    public ReceiverListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ReceiverListPresenter());
    }

    public static e<ReceiverListPresenter> create(MembersInjector<ReceiverListPresenter> membersInjector) {
        return new ReceiverListPresenter_Factory(membersInjector);
    }
}
