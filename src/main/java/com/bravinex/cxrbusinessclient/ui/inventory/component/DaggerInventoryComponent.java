/*
 * Builds the inventory component for InventoryFragment. The Builder insists on an AppComponent,
 * and initialize wires a presenter factory into a members injector that inject then applies to the
 * fragment. The presenter provider is not wrapped in any caching provider here, and the
 * AppComponent stored in the Builder is not read by initialize.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.inventory.InventoryFragment;
import com.bravinex.cxrbusinessclient.ui.inventory.InventoryFragment_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.inventory.InventoryPresenter;
import com.bravinex.cxrbusinessclient.ui.inventory.InventoryPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInventoryComponent implements InventoryComponent {
  private Provider<InventoryPresenter> presenterProvider;

  private MembersInjector<InventoryFragment> fragmentInjector;

  private DaggerInventoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter's own members injector is a no-op, so the presenter receives no field
    // injection.
    this.presenterProvider = InventoryPresenter_Factory.create(MembersInjectors.<InventoryPresenter>noOp());

    this.fragmentInjector = InventoryFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InventoryFragment inventoryFragment) {
    fragmentInjector.injectMembers(inventoryFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Building without appComponent(...) fails immediately with an IllegalStateException naming
     * AppComponent.
     */
    public InventoryComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInventoryComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder inventoryModule(InventoryModule inventoryModule) {
      Preconditions.checkNotNull(inventoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so the build check above only fires when the setter was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
