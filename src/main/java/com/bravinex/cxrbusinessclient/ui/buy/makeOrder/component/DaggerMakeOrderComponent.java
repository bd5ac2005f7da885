/*
 * Wires MakeOrderActivity's dependencies. The nested Builder collects the app component, and build
 * refuses to continue without it. initialize then creates a presenter provider whose members
 * injector does nothing, followed by an activity injector that takes its presenter from that
 * provider. inject fills the given activity's fields through that injector.
 */
package com.bravinex.cxrbusinessclient.ui.buy.makeOrder.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.MakeOrderActivity;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.MakeOrderActivityMembersInjector;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.MakeOrderPresenter;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.MakeOrderPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMakeOrderComponent implements MakeOrderComponent {
  /**
   * Built in initialize from presenterProvider, so it depends on that provider being set first.
   */
  private MembersInjector<MakeOrderActivity> activityMembersInjector;

  private Provider<MakeOrderPresenter> presenterProvider;

  private DaggerMakeOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The noOp injector means the presenter gets no field injection after it is constructed.
    this.presenterProvider =
        MakeOrderPresenter_Factory.create(MembersInjectors.<MakeOrderPresenter>noOp());

    // Must come after presenterProvider is assigned, because the provider is passed in here.
    this.activityMembersInjector =
        MakeOrderActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MakeOrderActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    @Deprecated
    public Builder module(MakeOrderModule makeOrderModule) {
      Preconditions.checkNotNull(makeOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MakeOrderComponent build() {
      // build fails with IllegalStateException if appComponent was never supplied, naming the
      // missing type in the message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMakeOrderComponent(this);
    }
  }
}
