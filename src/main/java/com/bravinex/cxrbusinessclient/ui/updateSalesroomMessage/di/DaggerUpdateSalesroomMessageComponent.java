/*
 * Builds the injector for UpdateSalesroomMessageActivity. Callers go builder(),
 * setAppComponent(...), build(), then inject(activity). initialize wires a presenter provider into
 * the activity's members injector once. Every later inject call reuses those two objects.
 */
package com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.di;

import com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.UpdateSalesroomMessageActivity;
import com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.UpdateSalesroomMessagePresenter;
import com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.UpdateSalesroomMessagePresenterFactory;
import com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.UpdateSalesroomMessageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.bravinex.baselib.di.AppComponent;

public final class DaggerUpdateSalesroomMessageComponent implements UpdateSalesroomMessageComponent {
  /**
   * Supplies presenters to the activity injector. It is set once in initialize and shared by every
   * inject call on this component.
   */
  private Provider<UpdateSalesroomMessagePresenter> moduleProvider;

  private MembersInjector<UpdateSalesroomMessageActivity> updateSalesroomMessageActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing AppComponent.
   */
  private DaggerUpdateSalesroomMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter factory gets a no-op members injector, so the presenters it supplies receive
    // no field injection of their own.
    this.moduleProvider =
        UpdateSalesroomMessagePresenterFactory.create(MembersInjectors.<UpdateSalesroomMessagePresenter>noOp());

    // Must run after moduleProvider is assigned, because the activity injector captures that
    // provider when it is created.
    this.updateSalesroomMessageActivityMembersInjector =
        UpdateSalesroomMessageActivity_MembersInjector.create(moduleProvider);
  }

  @Override
  public void inject(UpdateSalesroomMessageActivity activity) {
    // Sets the activity's injected members from the provider wired in initialize.
    updateSalesroomMessageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public UpdateSalesroomMessageComponent build() {
      if (appComponent == null) {
        // Reached when setAppComponent was never called. For example, builder().build() throws
        // with a message naming AppComponent.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdateSalesroomMessageComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *             is deprecated and calls to it may be removed.
     */
    @Deprecated
    public Builder setModule(UpdateSalesroomMessageModule module) {
      // Only a null check runs here, and the builder comes back unchanged for chaining.
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // checkNotNull throws on null, so once this call returns, build() sees a non-null value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
