/*
 * Builds the injector for MineFragment. initialize creates a MinePresenter provider with a no-op
 * members injector and hands it to the fragment's members injector, which inject then applies.
 * Builder.build throws IllegalStateException unless appComponent was set, although initialize
 * reads nothing from the builder. mineModule only null-checks its argument and keeps nothing.
 */
package com.bravinex.cxrbusinessclient.ui.mine.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.mine.MineFragment;
import com.bravinex.cxrbusinessclient.ui.mine.MineFragment_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.mine.MinePresenter;
import com.bravinex.cxrbusinessclient.ui.mine.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  private MembersInjector<MineFragment> membersInjector;

  private Provider<MinePresenter> presenterProvider;

  private DaggerMineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // With the no-op injector, the factory sets no fields on each new presenter it creates.
    this.presenterProvider = MinePresenter_Factory.create(MembersInjectors.<MinePresenter>noOp());

    // presenterProvider must be assigned before this line, because the fragment injector captures
    // it here.
    this.membersInjector = MineFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    membersInjector.injectMembers(mineFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MineComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    @Deprecated
    public Builder mineModule(MineModule mineModule) {
      Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
