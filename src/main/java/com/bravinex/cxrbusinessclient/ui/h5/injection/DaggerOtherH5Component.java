/*
 * Builds the graph that fills an OtherH5Activity. build() refuses to run until setAppModule has
 * supplied an AppComponent, and the constructor then calls initialize once. initialize wires a
 * presenter provider from H5Presenter_Factory into the activity's members injector, and inject()
 * hands each activity to that stored injector.
 */
package com.bravinex.cxrbusinessclient.ui.h5.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.h5.H5Presenter;
import com.bravinex.cxrbusinessclient.ui.h5.H5Presenter_Factory;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOtherH5Component implements OtherH5Component {
    private MembersInjector<OtherH5Activity> membersInjector;

    private Provider<H5Presenter> presenterProvider;

    private DaggerOtherH5Component(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // noOp() returns presenters unchanged, so the factory does no field injection after
        // construction. The provider is created first because the activity injector below takes
        // it.
        this.presenterProvider = H5Presenter_Factory.create(MembersInjectors.<H5Presenter>noOp());

        this.membersInjector = OtherH5Activity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(OtherH5Activity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appModule;

        private Builder() {
        }

        public OtherH5Component build() {
            if (appModule == null) {
                // Fails when build() runs rather than when inject() runs, so a missing
                // setAppModule call shows up before any activity is touched.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOtherH5Component(this);
        }

        // The module has no bindings, so it is only checked for null.
        @Deprecated
        public Builder setOtherH5Module(OtherH5Module otherH5Module) {
            Preconditions.checkNotNull(otherH5Module);
            return this;
        }

        
        /**
         * Required before build(). Preconditions.checkNotNull throws a NullPointerException on
         * null rather than storing it, and the builder is returned so calls can be chained.
         */
        public Builder setAppModule(AppComponent appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
