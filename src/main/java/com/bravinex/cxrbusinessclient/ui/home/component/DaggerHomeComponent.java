/*
 * Builds the dependency graph that injects a HomePresenter into a HomeFragment. builder() returns
 * a HomeComponentBuilder, which needs an AppComponent through baseComponent(...) before build() is
 * called. build() creates the component, and initialize makes a HomePresenter factory with no-op
 * member injection plus a fragment members injector that uses it. injectMembers hands the fragment
 * to that injector.
 */
package com.bravinex.cxrbusinessclient.ui.home.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.home.HomeFragment;
import com.bravinex.cxrbusinessclient.ui.home.HomeFragment_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.home.HomePresenter;
import com.bravinex.cxrbusinessclient.ui.home.HomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomePresenter> presenterProvider;

  private MembersInjector<HomeFragment> membersInjector;

  private DaggerHomeComponent(HomeComponentBuilder builder) {
    // Java assertions run only when they are enabled. The sole caller, build(), always passes its
    // own builder.
    assert builder != null;
    initialize(builder);
  }

  public static HomeComponentBuilder builder() {
    return new HomeComponentBuilder();
  }

  private void initialize(final HomeComponentBuilder builder) {

    this.presenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp());

    // The fragment injector draws its presenter from this factory.
    this.membersInjector = HomeFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class HomeComponentBuilder {
    private AppComponent baseComponent;

    private HomeComponentBuilder() {}

    public HomeComponent build() {
      // The AppComponent must be present, but initialize never reads it because nothing in this
      // graph is taken from it.
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public HomeComponentBuilder homeModule(HomeModule homeModule) {
      Preconditions.checkNotNull(homeModule);
      return this;
    }

    public HomeComponentBuilder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
