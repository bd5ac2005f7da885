/*
 * Implements BuyCommitComponent by wiring a PrePayPresenter factory into the activity's members
 * injector. The Builder requires an AppComponent before build succeeds. initialize sets both
 * fields once, at construction, and inject then hands every activity to the stored injector, which
 * takes a fresh presenter from the factory.
 */
package com.bravinex.cxrbusinessclient.ui.buy.commit.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.buy.commit.BuyCommitActivity;
import com.bravinex.cxrbusinessclient.ui.buy.commit.BuyCommitActivityMembersInjector;
import com.bravinex.cxrbusinessclient.ui.buy.commit.PrePayPresenter;
import com.bravinex.cxrbusinessclient.ui.buy.commit.PrePayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBuyCommitComponent implements BuyCommitComponent {
  private Provider<PrePayPresenter> presenterProvider;

  private MembersInjector<BuyCommitActivity> injector;

  private DaggerBuyCommitComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The no-op members injector means the factory only runs PrePayPresenter's constructor and
    // fills no fields afterwards.
    this.presenterProvider = PrePayPresenter_Factory.create(MembersInjectors.<PrePayPresenter>noOp());

    this.injector = BuyCommitActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BuyCommitActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public BuyCommitComponent build() {
      // build throws IllegalStateException unless appComponent was called first with a non-null
      // value.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBuyCommitComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Deprecated
    public Builder buyCommitModule(BuyCommitModule buyCommitModule) {
            Preconditions.checkNotNull(buyCommitModule);
      return this;
    }
  }
}
