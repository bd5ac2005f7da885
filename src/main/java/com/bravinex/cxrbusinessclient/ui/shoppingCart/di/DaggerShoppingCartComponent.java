/*
 * Builds the injector for ShoppingCartFragment. build refuses to run until appComponent has been
 * set. initialize then creates a ShoppingCartPresenter provider from its factory, with a no-op
 * members injector so that no fields of the presenter are injected, and wraps it in the fragment's
 * members injector. inject passes a fragment to that injector, which fills the fragment's injected
 * members from the provider.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.ShoppingCartFragment;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.ShoppingCartFragment_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.ShoppingCartPresenter;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.ShoppingCartPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  private Provider<ShoppingCartPresenter> presenterProvider;

  private MembersInjector<ShoppingCartFragment> injector;

  private DaggerShoppingCartComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.presenterProvider = ShoppingCartPresenter_Factory.create(MembersInjectors.noOp());

    // Must come after the presenter provider, which it takes as its argument.
    this.injector = ShoppingCartFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ShoppingCartFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ShoppingCartComponent build() {
      // Calling build without appComponent throws, and the message names the AppComponent type.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingCartComponent(this);
    }

    /**
     * @deprecated This module need not be explicitly instantiated. You can simply omit this call,
     *     as it requires no parameters; it is created implicitly.
     */
    @Deprecated
    public Builder shoppingCartModule(ShoppingCartModule shoppingCartModule) {
      // The module is only null-checked and not stored, so the builder works the same without this
      // call.
      Preconditions.checkNotNull(shoppingCartModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
