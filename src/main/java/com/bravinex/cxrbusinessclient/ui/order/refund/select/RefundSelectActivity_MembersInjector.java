/*
 * Injects a RefundSelectPresenter into RefundSelectActivity: injectMembers delegates to
 * injectActivity, which rejects a null activity and otherwise hands the activity and presenter
 * provider to BaseActivityMembersInjector.injectInstance.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.select;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundSelectActivity_MembersInjector implements MembersInjector<RefundSelectActivity> {
    private final Provider<RefundSelectPresenter> presenterProvider;

    public RefundSelectActivity_MembersInjector(Provider<RefundSelectPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;

    }

    /**
     * Factory method that the component uses to build this injector from its presenter provider.
     */
    public static MembersInjector<RefundSelectActivity> create(Provider<RefundSelectPresenter> presenterProvider) {
        return new RefundSelectActivity_MembersInjector(presenterProvider);
    }

    /**
     * A null activity throws NullPointerException with an explicit message before the base
     * injector is reached.
     */
    public void injectActivity(RefundSelectActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectInstance(activity, presenterProvider);
        }
    }

    @Override
    public void injectMembers(RefundSelectActivity activity) {
        injectActivity(activity);
    }
}
