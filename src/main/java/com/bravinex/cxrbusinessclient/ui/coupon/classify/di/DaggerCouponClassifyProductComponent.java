/*
 * Implements the classify-product component by building a presenter factory and an activity
 * injector once, at construction. Each inject call then replays that injector. The presenter
 * factory gets a no-op members injector, so each presenter is set up by its constructor alone. The
 * Builder insists on an AppComponent before it will build.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.classify.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.coupon.classify.CouponClassifyPresenter;
import com.bravinex.cxrbusinessclient.ui.coupon.classify.CouponClassifyPresenter_Factory;
import com.bravinex.cxrbusinessclient.ui.coupon.classify.CouponClassifyProductActivity;
import com.bravinex.cxrbusinessclient.ui.coupon.classify.CouponClassifyProductActivityInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponClassifyProductComponent implements CouponClassifyProductComponent {
    private MembersInjector<CouponClassifyProductActivity> injector;

    private Provider<CouponClassifyPresenter> presenterProvider;

    private DaggerCouponClassifyProductComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter provider must exist before the activity injector that captures it. The
     * provider is the factory itself, so every injection gets a new presenter.
     */
    private void initialize(final Builder builder) {
        this.presenterProvider =
                CouponClassifyPresenter_Factory.create(MembersInjectors.<CouponClassifyPresenter>noOp());
        this.injector = CouponClassifyProductActivityInjector.create(presenterProvider);
    }

    @Override
    public void inject(CouponClassifyProductActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder(){
        }

        /**
         * Throws IllegalStateException if setAppComponent was never called.
         */
        public CouponClassifyProductComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCouponClassifyProductComponent(this);
        }

        @Deprecated
        public Builder baselibModule(CouponClassifyProductModule baseModule) {
            Preconditions.checkNotNull(baseModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
