/*
 * Wires OrderDetailActivity for injection. initialize builds a presenter provider from the
 * presenter factory with a no-op members injector, then builds the activity injector from that
 * provider; inject hands the activity to it. The builder refuses to build until an AppComponent
 * has been set.
 */
package com.bravinex.cxrbusinessclient.ui.order.detail.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailActivity;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailPresenter;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private MembersInjector<OrderDetailActivity> membersInjector;

  private Provider<OrderDetailPresenter> presenterProvider;

  private DaggerOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This provider is not wrapped in any caching, so each request through it calls the factory's
    // get and yields a new presenter.
    this.presenterProvider =
        OrderDetailPresenter_Factory.create(
            MembersInjectors.<OrderDetailPresenter>noOp());

    // Must come after presenterProvider is assigned, because the activity injector keeps the
    // provider reference passed in here.
    this.membersInjector =
        OrderDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException, naming AppComponent, when setAppComponent was never called.
     */
    public OrderDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    @Deprecated
    public Builder setOrderDetailModule(OrderDetailModule orderDetailModule) {
      Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    /**
     * checkNotNull rejects null here, so a missing AppComponent is reported at this call rather
     * than at build.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
