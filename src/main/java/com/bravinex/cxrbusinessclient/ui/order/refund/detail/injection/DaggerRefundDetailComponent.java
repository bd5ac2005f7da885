/*
 * Wires RefundDetailActivity to a RefundDetailPresenter provider. The Builder must receive an
 * AppComponent through setBaseComponent before build(), which otherwise throws
 * IllegalStateException. build() then runs initialize, which creates a presenter factory with a
 * no-op members injector and an activity injector over that factory. inject(activity) hands the
 * activity to that injector.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.detail.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.RefundDetailActivity;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.RefundDetailActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.RefundDetailPresenter;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.RefundDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRefundDetailComponent implements RefundDetailComponent {
    private Provider<RefundDetailPresenter> presenterProvider;

    private MembersInjector<RefundDetailActivity> injector;

    private DaggerRefundDetailComponent(DaggerRefundDetailComponent.Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static DaggerRefundDetailComponent.Builder builder() {
        return new DaggerRefundDetailComponent.Builder();
    }

    private void initialize(final DaggerRefundDetailComponent.Builder builder) {
        // The noOp injector means the presenter gets nothing beyond its @Inject constructor, and
        // the provider is the bare factory with no caching wrapper.
        this.presenterProvider = RefundDetailPresenter_Factory.create(MembersInjectors.<RefundDetailPresenter>noOp());
        this.injector = RefundDetailActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(RefundDetailActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private Builder() {
        }

        public RefundDetailComponent build() {
            // An unset base component is caught here, at build time, rather than at the first
            // injection.
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRefundDetailComponent(this);
        }

        @Deprecated
        public DaggerRefundDetailComponent.Builder setModule(RefundDetailModule refundDetailModule) {
            // Only the null check runs; the module instance is not stored.
            Preconditions.checkNotNull(refundDetailModule);
            return this;
        }

        public DaggerRefundDetailComponent.Builder setBaseComponent(AppComponent appComponent) {
            this.baseComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        private AppComponent baseComponent;
    }
}
