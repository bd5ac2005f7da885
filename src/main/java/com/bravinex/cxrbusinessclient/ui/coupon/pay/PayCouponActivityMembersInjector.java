/*
 * Supplies PayCouponActivity's dependencies by passing the activity and the presenter provider to
 * BaseActivityMembersInjector. The component builds one instance through create and calls
 * injectMembers for each activity it injects.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.pay;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCouponActivityMembersInjector implements MembersInjector<PayCouponActivity> {
    private final Provider<PayCouponPresenter> presenterProvider;

    @Override
    public void injectMembers(PayCouponActivity instance) {
        injectActivity(instance);
    }

    public PayCouponActivityMembersInjector(Provider<PayCouponPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayCouponActivity> create(Provider<PayCouponPresenter> presenterProvider) {
        return new PayCouponActivityMembersInjector(presenterProvider);
    }

    public void injectActivity(PayCouponActivity activity) {
        // A null activity fails at once with NullPointerException, before any injection is
        // attempted.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectInstance(activity, this.presenterProvider);
        }
    }
}
