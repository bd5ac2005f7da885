/*
 * Injects a ReceiverListActivity by passing the presenter provider to the shared base-activity
 * helper, and rejects a null activity with NullPointerException.
 */
package com.bravinex.cxrbusinessclient.ui.receiver;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiverListActivity_MembersInjector implements MembersInjector<ReceiverListActivity> {
    /**
     * Held for the injector's life; each injectMembers call passes it along unchanged.
     */
    private final Provider<ReceiverListPresenter> presenterProvider;

    public ReceiverListActivity_MembersInjector(Provider<ReceiverListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReceiverListActivity> create(
            Provider<ReceiverListPresenter> presenterProvider) {
        return new ReceiverListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReceiverListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
