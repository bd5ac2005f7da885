/*
 * Wires SelectMapAddressActivity to a presenter. The builder requires an AppComponent. The
 * constructor builds a presenter provider and an activity members injector once. inject() passes
 * each activity to that injector. The AppComponent is only checked, never read, and the module
 * given to the builder is only null-checked and then dropped.
 */
package com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.SelectMapAddressActivity;
import com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.SelectMapAddressActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.SelectMapAddressPresenter;
import com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.SelectMapAddressPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectMapAddressComponent implements SelectMapAddressComponent {
  private Provider<SelectMapAddressPresenter> presenterProvider;

  private MembersInjector<SelectMapAddressActivity> membersInjector;

  private DaggerSelectMapAddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter factory gets a no-op members injector, so the presenter receives no field
    // injection after it is constructed.
    this.presenterProvider = SelectMapAddressPresenter_Factory.create(MembersInjectors.<SelectMapAddressPresenter>noOp());;

    // Must run after presenterProvider is assigned, because the injector captures that provider
    // when it is created.
    this.membersInjector =
        SelectMapAddressActivity_MembersInjector.create(presenterProvider);;
  }

  @Override
  public void inject(SelectMapAddressActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public SelectMapAddressComponent build() {
      // Building without setAppComponent fails here, even though initialize never uses the
      // component.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectMapAddressComponent(this);
    }

    @Deprecated
    public Builder selectMapAddressModule(SelectMapAddressModule selectMapAddressModule) {
      // A null module throws; otherwise it is ignored, since SelectMapAddressModule has no
      // members.
      Preconditions.checkNotNull(selectMapAddressModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
