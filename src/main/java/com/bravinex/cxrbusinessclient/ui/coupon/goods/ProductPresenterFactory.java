/*
 * Supplies CouponProductPresenter instances on demand: each get call constructs a fresh presenter
 * and passes it through the stored members injector before returning it.
 * DaggerCouponProductComponent creates this factory with a no-op injector, so the presenter comes
 * back as constructed.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.goods;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ProductPresenterFactory implements Factory<CouponProductPresenter> {
    private final MembersInjector<CouponProductPresenter> membersInjector;

    public ProductPresenterFactory(MembersInjector<CouponProductPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CouponProductPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new CouponProductPresenter());
    }

    public static Factory<CouponProductPresenter> create(MembersInjector<CouponProductPresenter> membersInjector) {
        return new ProductPresenterFactory(membersInjector);
    }

}
