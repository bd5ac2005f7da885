/*
 * Wires a presenter into the inventory fragment. The builder must be given an AppComponent before
 * build(). Construction calls initialize once, which creates a presenter provider with a no-op
 * members injector and a fragment injector that draws from that provider. inject() then fills the
 * fragment through that injector, and because the provider is the bare factory, each injection
 * receives a new presenter.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.inner.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.inventory.inner.InventoryInnerFragment;
import com.bravinex.cxrbusinessclient.ui.inventory.inner.InventoryInnerFragment_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.inventory.inner.InventoryInnerPresenter;
import com.bravinex.cxrbusinessclient.ui.inventory.inner.InventoryInnerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerInventoryInnerComponent implements InventoryInnerComponent {
    private Provider<InventoryInnerPresenter> presenterProvider;

    private MembersInjector<InventoryInnerFragment> fragmentInjector;

    private DaggerInventoryInnerComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The fragment injector is created from the presenter provider, so the provider has to be
     * assigned first, or the injector would capture null.
     */
    private void initialize(final Builder builder) {
        this.presenterProvider =
                InventoryInnerPresenter_Factory.create(MembersInjectors.noOp());

        this.fragmentInjector = InventoryInnerFragment_MembersInjector.create(presenterProvider);
    }

    /**
     * Delegates straight to the fragment injector built in initialize, so calling it twice on one
     * fragment creates and sets a second presenter.
     */
    @Override
    public void inject(InventoryInnerFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent baseComponent;

        private Builder() {
        }

        public InventoryInnerComponent build() {
            // build() fails with IllegalStateException when setBaseComponent was never called.
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInventoryInnerComponent(this);
        }

        /**
         * Takes a module only to reject null with Preconditions; the builder keeps nothing from
         * it, and InventoryInnerModule declares no members.
         */
        @Deprecated
        public Builder setInventoryInnerModule(InventoryInnerModule inventoryInnerModule) {
            Preconditions.checkNotNull(inventoryInnerModule);
            return this;
        }

        public Builder setBaseComponent(AppComponent appComponent) {
            this.baseComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
