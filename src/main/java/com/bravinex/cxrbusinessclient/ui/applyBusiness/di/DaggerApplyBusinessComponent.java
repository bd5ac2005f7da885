/*
 * Implements ApplyBusinessComponent. The Builder requires an AppComponent, and build() wires a
 * presenter provider into an activity members injector once. inject() then reuses that injector
 * for each ApplyBusinessActivity passed in. Callers go through builder(), appComponent(...),
 * build() and then inject(activity).
 */
package com.bravinex.cxrbusinessclient.ui.applyBusiness.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessActivity;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessPresenter;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplyBusinessComponent implements ApplyBusinessComponent {
  /**
   * Supplies ApplyBusinessPresenter instances to the members injector and is set once in
   * initialize.
   */
  private Provider<ApplyBusinessPresenter> presenterProvider;

  private MembersInjector<ApplyBusinessActivity> membersInjector;

  private DaggerApplyBusinessComponent(Builder builder) {
    // This is checked only when assertions are enabled, so it gives no runtime check in normal
    // builds.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The provider is created first because the members injector below captures it. The no-op
    // injector means the presenter gets no field injection after it is constructed.
    this.presenterProvider = ApplyBusinessPresenter_Factory.create(MembersInjectors.<ApplyBusinessPresenter>noOp());

    this.membersInjector = ApplyBusinessActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ApplyBusinessActivity view) {
    membersInjector.injectMembers(view);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ApplyBusinessComponent build() {
      // build() fails fast with an IllegalStateException naming AppComponent if appComponent(...)
      // was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyBusinessComponent(this);
    }

    @Deprecated
    public Builder applyBusinessModule(ApplyBusinessModule applyBusinessModule) {
      // The module is only null-checked and is not kept; the builder is returned for chaining.
      Preconditions.checkNotNull(applyBusinessModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
