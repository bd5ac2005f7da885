/*
 * Dagger factory for CouponClassifyPresenter. get() delegates to newInstance(), which builds the
 * presenter with its no-arg constructor and then runs the stored MembersInjector over it before
 * returning it.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.classify;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CouponClassifyPresenter_Factory implements Factory<CouponClassifyPresenter> {
    private final MembersInjector<CouponClassifyPresenter> membersInjector;

    public CouponClassifyPresenter_Factory(MembersInjector<CouponClassifyPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CouponClassifyPresenter get() {
        return newInstance();
    }

    /**
     * Static entry point that the component uses to wrap an injector as a presenter Provider.
     */
    public static Factory<CouponClassifyPresenter> create(MembersInjector<CouponClassifyPresenter> membersInjector) {
        return new CouponClassifyPresenter_Factory(membersInjector);
    }

    public CouponClassifyPresenter newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new CouponClassifyPresenter());
    }

}
