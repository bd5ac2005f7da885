/*
 * Builds the injector for RefundSelectActivity. The Builder checks that an AppComponent was
 * supplied, the constructor wires a presenter provider into an activity members injector, and
 * inject hands an activity to that injector. Builder.build must run before inject, because the
 * providers are only assigned in initialize.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.select.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.order.refund.select.RefundSelectActivity;
import com.bravinex.cxrbusinessclient.ui.order.refund.select.RefundSelectActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.order.refund.select.RefundSelectPresenter;
import com.bravinex.cxrbusinessclient.ui.order.refund.select.RefundSelectPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRefundSelectComponent implements RefundSelectComponent {
    private Provider<RefundSelectPresenter> presenterProvider;

    private MembersInjector<RefundSelectActivity> membersInjector;

    private DaggerRefundSelectComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The presenter factory is given a no-op members injector, so no fields are injected into
        // a presenter through it.
        this.presenterProvider = RefundSelectPresenter_Factory.create(MembersInjectors.<RefundSelectPresenter>noOp());

        // Must follow the line above: the activity injector captures presenterProvider, which
        // would still be null if the two steps were swapped.
        this.membersInjector = RefundSelectActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(RefundSelectActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public RefundSelectComponent build() {
            // Building without a prior setAppComponent call throws IllegalStateException naming
            // the AppComponent class.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRefundSelectComponent(this);
        }

        @Deprecated
        public Builder setModule(RefundSelectModule module) {
            // Rejects a null module with an exception and otherwise just returns the builder for
            // chaining.
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
