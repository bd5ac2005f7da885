/*
 * Implements BusinessCommitSuccessComponent by wiring a presenter provider into the activity's
 * members injector. Callers go through builder(), must pass an AppComponent, and then call
 * build(). The constructor runs initialize once, and each inject call reuses the two fields set
 * there.
 */
package com.bravinex.cxrbusinessclient.ui.businessCommitResult.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.businessCommitResult.BusinessCommitPresenter_Factory;
import com.bravinex.cxrbusinessclient.ui.businessCommitResult.BusinessCommitSuccessActivity;
import com.bravinex.cxrbusinessclient.ui.businessCommitResult.BusinessCommitSuccessActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.businessCommitResult.BusinessCommitPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusinessCommitSuccessComponent implements BusinessCommitSuccessComponent {
    private Provider<BusinessCommitPresenter> commitProvider;

    private MembersInjector<BusinessCommitSuccessActivity> activityInjector;

    private DaggerBusinessCommitSuccessComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The presenter factory gets a members injector that does nothing, so the presenter
        // receives no field injection. The activity injector below takes its presenter from this
        // provider, which is why the provider is built first.
        this.commitProvider =BusinessCommitPresenter_Factory.create(MembersInjectors.<BusinessCommitPresenter>noOp());
        this.activityInjector = BusinessCommitSuccessActivity_MembersInjector.create(commitProvider);
    }

    @Override
    public void inject(BusinessCommitSuccessActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {

        private AppComponent appComponent;

        private Builder() {
        }

        public BusinessCommitSuccessComponent build() {
            // build() fails with an IllegalStateException naming AppComponent unless
            // appComponent(...) was called first.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBusinessCommitSuccessComponent(this);
        }

        /**
         * @deprecated 组件不使用此模块的实例，此方法仅做非空检查
         */
        @Deprecated
        public Builder commitResultModule(CommitResultModule commitResultModule) {
            Preconditions.checkNotNull(commitResultModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected here with a NullPointerException, so build() sees a null
            // appComponent only when this setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
