/*
 * Dagger component implementation that wires the order-inner fragment. initialize builds an
 * unscoped presenter provider with a no-op members injector and passes it to the fragment's
 * members injector. inject then applies that injector to a fragment. The Builder refuses to build
 * until an AppComponent has been set.
 */
package com.bravinex.cxrbusinessclient.ui.order.inner.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.order.inner.OrderInnerFragment;
import com.bravinex.cxrbusinessclient.ui.order.inner.OrderInnerFragment_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.order.inner.OrderInnerPresenter;
import com.bravinex.cxrbusinessclient.ui.order.inner.OrderInnerPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderInnerComponent implements OrderInnerComponent {
  private MembersInjector<OrderInnerFragment> fragmentInjector;

  /**
   * Backed by OrderInnerPresenterFactory, so each get returns a new OrderInnerPresenter and each
   * injected fragment gets its own presenter.
   */
  private Provider<OrderInnerPresenter> presenterProvider;

  private DaggerOrderInnerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters: presenterProvider must exist before it is handed to the fragment's members
    // injector on the next line.
    this.presenterProvider = OrderInnerPresenterFactory.create(MembersInjectors.<OrderInnerPresenter>noOp());

    this.fragmentInjector = OrderInnerFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderInnerFragment fragment) {
    // Hands the fragment to fragmentInjector, which was created with presenterProvider.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public OrderInnerComponent build() {
      // Checking in build turns a forgotten appComponent call into an IllegalStateException that
      // names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderInnerComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder module(OrderInnerModule orderInnerModule) {
      Preconditions.checkNotNull(orderInnerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null is rejected right away by checkNotNull, not later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
