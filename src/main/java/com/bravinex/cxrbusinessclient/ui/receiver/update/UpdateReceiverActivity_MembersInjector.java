/*
 * Injects an UpdateReceiverActivity by handing it, together with the presenter provider, to
 * BaseActivityMembersInjector, which assigns the fields. The provider is fixed when the injector
 * is created. A null activity is rejected with a NullPointerException before anything is assigned.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.update;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateReceiverActivity_MembersInjector
        implements MembersInjector<UpdateReceiverActivity> {
    private final Provider<UpdateReceiverPresenter> presenterProvider;

    public UpdateReceiverActivity_MembersInjector(
            Provider<UpdateReceiverPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory, so a component can build the injector directly from its presenter provider.
     */
    public static MembersInjector<UpdateReceiverActivity> create(
            Provider<UpdateReceiverPresenter> presenterProvider) {
        return new UpdateReceiverActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UpdateReceiverActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every injection uses the same provider given at construction.
        BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
    }
}
