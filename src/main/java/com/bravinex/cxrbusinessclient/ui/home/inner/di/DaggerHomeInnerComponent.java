/*
 * Builds the injector for the home inner fragment. The builder refuses to build until an
 * AppComponent is set. The constructor wires a presenter provider into a fragment members injector
 * once, and `inject` passes each fragment to that injector. The presenter factory is given a no-op
 * members injector.
 */
package com.bravinex.cxrbusinessclient.ui.home.inner.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.home.inner.HomeInnerFragment;
import com.bravinex.cxrbusinessclient.ui.home.inner.HomeInnerFragment_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.home.inner.HomeInnerPresenter;
import com.bravinex.cxrbusinessclient.ui.home.inner.HomeInnerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeInnerComponent implements HomeInnerComponent {
  private MembersInjector<HomeInnerFragment> membersInjector;
  private Provider<HomeInnerPresenter> presenterProvider;

  private DaggerHomeInnerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter provider must exist before the fragment members injector is
   * created from it.
   */
  private void initialize(final Builder builder) {
    this.presenterProvider = HomeInnerPresenter_Factory.create(
        MembersInjectors.<HomeInnerPresenter>noOp());
    this.membersInjector = HomeInnerFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HomeInnerFragment homeInnerFragment) {
    membersInjector.injectMembers(homeInnerFragment);
  }

  public static final class Builder {
    private AppComponent baseComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if `appComponent` was never called. Calling `module` is
     * optional.
     */
    public HomeInnerComponent build() {
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeInnerComponent(this);
    }

    @Deprecated
    public Builder module(HomeInnerModule homeInnerModule) {
      Preconditions.checkNotNull(homeInnerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.baseComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
