/*
 * Supplies ReceiverListPresenter instances: each get builds a new presenter and runs the given
 * members injector on it before returning it.
 */
package com.bravinex.cxrbusinessclient.ui.receiver;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ReceiverListPresenter_Factory implements Factory {
    private final MembersInjector<ReceiverListPresenter> membersInjector;

    public ReceiverListPresenter_Factory(MembersInjector<ReceiverListPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }


    public ReceiverListPresenter get() {
        // Creates a new instance on every call, so nothing is shared between injections that use
        // this factory.
        return MembersInjectors.injectMembers(membersInjector, new ReceiverListPresenter());
    }

    public static Factory<ReceiverListPresenter> create(MembersInjector<ReceiverListPresenter> membersInjector) {
        return new ReceiverListPresenter_Factory(membersInjector);
    }
}
