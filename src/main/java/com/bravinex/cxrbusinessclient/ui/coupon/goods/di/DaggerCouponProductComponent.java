/*
 * Implements CouponProductComponent by connecting a presenter provider to the activity's members
 * injector. A caller gets a Builder, must set an AppComponent, and then calls build. build runs
 * initialize once to create both fields. After that, inject passes each activity to the stored
 * injector.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.goods.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.coupon.goods.CouponProductActivity;
import com.bravinex.cxrbusinessclient.ui.coupon.goods.CouponProductActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.coupon.goods.CouponProductPresenter;
import com.bravinex.cxrbusinessclient.ui.coupon.goods.ProductPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponProductComponent implements CouponProductComponent {
    /**
     * Builds a new presenter on every get, and the activity injector reads from it.
     */
    private Provider<CouponProductPresenter> productPresenterProvider;

    private MembersInjector<CouponProductActivity> membersInjector;

    private DaggerCouponProductComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.productPresenterProvider = ProductPresenterFactory.create(MembersInjectors.noOp());
        // Must come after the provider assignment, because the activity injector is created from
        // that provider.
        this.membersInjector = CouponProductActivity_MembersInjector.create(productPresenterProvider);
    }

    @Override
    public void inject(CouponProductActivity activity) {
        this.membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent baseModule;

        private Builder() {
        }

        public CouponProductComponent build() {
            // setAppComponent is a required step before build. Without it, build throws an
            // IllegalStateException that names AppComponent.
            if (baseModule == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCouponProductComponent(this);
        }

        @Deprecated
        public Builder setBaseModule(CouponProductModule baseModule) {
            // The module argument is only checked for null and is not stored, so calling this does
            // not satisfy the AppComponent check in build.
            Preconditions.checkNotNull(baseModule);
            return this;
        }

        public Builder setAppComponent(AppComponent baseModule) {
            this.baseModule = Preconditions.checkNotNull(baseModule);
            return this;
        }
    }
}
