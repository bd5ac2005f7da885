/*
 * Wires the coupon presenter into PayCouponActivity. initialize builds a presenter factory with a
 * no-op members injector, then an activity injector around it, and inject hands each activity to
 * that injector. The Builder requires an app component before build, and every injection draws its
 * presenter from the factory.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.pay.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.coupon.pay.PayCouponActivity;
import com.bravinex.cxrbusinessclient.ui.coupon.pay.PayCouponActivityMembersInjector;
import com.bravinex.cxrbusinessclient.ui.coupon.pay.PayCouponPresenter;
import com.bravinex.cxrbusinessclient.ui.coupon.pay.PayCouponPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayCouponComponent implements PayCouponComponent {
  private Provider<PayCouponPresenter> presenterProvider;

  private MembersInjector<PayCouponActivity> membersInjector;

  private DaggerPayCouponComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // MembersInjectors.noOp() means the presenter gets no field injection after it is constructed.
    this.presenterProvider = PayCouponPresenterFactory.create(MembersInjectors.noOp());

    this.membersInjector = PayCouponActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PayCouponActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public PayCouponComponent build() {
      // build throws IllegalStateException naming AppComponent when appComponent was never set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayCouponComponent(this);
    }

    @Deprecated
    public Builder presenter(PayCouponModule payCouponModule) {
      Preconditions.checkNotNull(payCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
