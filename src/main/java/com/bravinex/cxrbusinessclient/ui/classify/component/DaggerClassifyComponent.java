/*
 * Builds the classify fragment's injector. A Builder requires an AppComponent,
 * ClassifyPresenter_Factory supplies a ClassifyPresenter provider, and a members injector writes
 * into ClassifyFragment from that provider. Calling inject hands the fragment to that members
 * injector.
 */
package com.bravinex.cxrbusinessclient.ui.classify.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.classify.ClassifyFragment;
import com.bravinex.cxrbusinessclient.ui.classify.ClassifyFragment_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.classify.ClassifyPresenter;
import com.bravinex.cxrbusinessclient.ui.classify.ClassifyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassifyComponent implements ClassifyComponent {
    private MembersInjector<ClassifyFragment> membersInjector;
    private Provider<ClassifyPresenter> presenterProvider;

    private DaggerClassifyComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {


        // The presenter provider is made first because the fragment injector below is built from
        // it. With the no-op members injector, the presenter gets no field injection of its own.
        this.presenterProvider =
                ClassifyPresenter_Factory.create(
                        MembersInjectors.<ClassifyPresenter>noOp());

        this.membersInjector =
                ClassifyFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ClassifyFragment classifyFragment) {
        membersInjector.injectMembers(classifyFragment);
    }

    public static final class Builder {
        private AppComponent baseComponent;

        private Builder() {
        }

        public ClassifyComponent build() {
            // build fails with IllegalStateException unless baseComponent was first called with a
            // non-null AppComponent.
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerClassifyComponent(this);
        }

        /**
         * @deprecated The module instance is not used by the component; it is only checked for null.
         */
        @Deprecated
        public Builder classifyModule(ClassifyModule classifyModule) {
            Preconditions.checkNotNull(classifyModule);
            return this;
        }

        public Builder baseComponent(AppComponent appComponent) {
            // checkNotNull throws on null, so a null component fails here rather than at build.
            this.baseComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
