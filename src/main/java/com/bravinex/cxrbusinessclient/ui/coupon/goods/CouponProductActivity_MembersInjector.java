/*
 * Dagger members injector for CouponProductActivity. It holds a presenter provider; each
 * injectMembers call rejects a null activity with NullPointerException and passes the presenter
 * assignment to BaseActivityMembersInjector.injectInstance.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.goods;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponProductActivity_MembersInjector implements MembersInjector<CouponProductActivity> {
    private final Provider<CouponProductPresenter> presenterProvider;

    public CouponProductActivity_MembersInjector(Provider<CouponProductPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that builds this injector from a presenter provider.
     */
    public static MembersInjector<CouponProductActivity> create(Provider<CouponProductPresenter> presenterProvider) {
        return new CouponProductActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CouponProductActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
    }

}
