/*
 * Wires the bind-phone component. The Builder collects an AppComponent, and build refuses to
 * proceed without one. initialize then chains a presenter factory into the activity's members
 * injector, and inject hands the activity to that injector, which sets its presenter. The provider
 * is unscoped, and its factory constructs a new presenter on every get.
 */
package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.BindPhoneLoginActivity;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.BindPhoneLoginActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.BindPhonePresenter;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.BindPhonePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindPhoneComponent implements BindPhoneComponent {
  private Provider<BindPhonePresenter> presenterProvider;

  private MembersInjector<BindPhoneLoginActivity> injector;

  private DaggerBindPhoneComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // With the noOp members injector the presenter gets no field injection after construction, so
    // the factory amounts to a plain constructor call.
    this.presenterProvider = BindPhonePresenter_Factory.create(MembersInjectors.<BindPhonePresenter>noOp());

    this.injector = BindPhoneLoginActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BindPhoneLoginActivity bindPhoneLoginActivity) {
    injector.injectMembers(bindPhoneLoginActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public BindPhoneComponent build() {
      // appComponent(...) must be called before build, or an IllegalStateException naming
      // AppComponent is thrown.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindPhoneComponent(this);
    }

    @Deprecated
    public Builder bindPhoneModule(BindPhoneModule bindPhoneModule) {
      // The module is null-checked and then discarded, since BindPhoneModule contributes no
      // bindings.
      Preconditions.checkNotNull(bindPhoneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }


  }
}
