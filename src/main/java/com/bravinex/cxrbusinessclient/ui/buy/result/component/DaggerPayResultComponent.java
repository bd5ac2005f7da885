/*
 * Assembles injection for PayResultActivity. initialize builds a PayResultPresenter provider and
 * an activity members injector over it, and inject hands the activity to that injector. Instances
 * are created only through Builder.build, which first requires an AppComponent.
 */
package com.bravinex.cxrbusinessclient.ui.buy.result.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.buy.result.PayResultActivity;
import com.bravinex.cxrbusinessclient.ui.buy.result.PayResultActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.buy.result.PayResultPresenter;
import com.bravinex.cxrbusinessclient.ui.buy.result.PayResultPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayResultComponent implements PayResultComponent {
  private Provider<PayResultPresenter> resultProvider;
  private MembersInjector<PayResultActivity> injector;
  private DaggerPayResultComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
      // The presenter factory gets a no-op members injector, so each presenter gets no further
      // field injection after its constructor. This provider must exist before the activity
      // injector below captures it.
      this.resultProvider = PayResultPresenter_Factory.create(MembersInjectors.<PayResultPresenter>noOp());
      this.injector =
              PayResultActivity_MembersInjector.create(resultProvider);

  }

  @Override
  public void inject(PayResultActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent baseComponent;

    private Builder() {
    }

    public PayResultComponent build() {
      // Fails fast when setBaseComponent was never called; initialize itself reads nothing from
      // the builder.
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayResultComponent(this);
    }

    @Deprecated
    public Builder setModule(PayResultModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setBaseComponent(AppComponent appComponent) {
      this.baseComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
