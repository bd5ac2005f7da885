/*
 * Implements the refund application component: the builder demands an AppComponent, then
 * initialize wires a presenter factory into the activity's members injector, and inject simply
 * delegates to that injector. The presenter factory gets a no-op members injector, so each
 * presenter is set up by its constructor alone.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.apply.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.order.refund.apply.RefundApplyActivity;
import com.bravinex.cxrbusinessclient.ui.order.refund.apply.RefundApplyActivityMembersInjector;
import com.bravinex.cxrbusinessclient.ui.order.refund.apply.RefundApplyPresenter;
import com.bravinex.cxrbusinessclient.ui.order.refund.apply.RefundApplyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefundApplyComponentImpl implements RefundApplyComponent {
  private Provider<RefundApplyPresenter> presenterProvider;

  private MembersInjector<RefundApplyActivity> activityInjector;

  private RefundApplyComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The provider must exist before the activity injector is created from it, or the injector
    // would be handed null.
    this.presenterProvider = RefundApplyPresenter_Factory.create(MembersInjectors.<RefundApplyPresenter>noOp());

    this.activityInjector =
        RefundApplyActivityMembersInjector.create(presenterProvider);


  }

  @Override
  public void inject(RefundApplyActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public RefundApplyComponent build() {
      // build throws IllegalStateException unless appComponent was called first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RefundApplyComponentImpl(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder refundApplyModule(RefundApplyModule refundApplyModule) {
      // Only the null check runs; passing null throws.
      Preconditions.checkNotNull(refundApplyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
