/*
 * Implements CouponActivityComponent. A Builder must receive an AppComponent before build.
 * initialize then wires a CouponPresenter factory into a members injector, and inject applies that
 * injector to a CouponActivity. The factory gets a no-op members injector, so the presenter it
 * supplies gets no field injection of its own.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.coupon.CouponActivity;
import com.bravinex.cxrbusinessclient.ui.coupon.CouponPresenter;
import com.bravinex.cxrbusinessclient.ui.coupon.CouponPresenter_Factory;
import com.bravinex.cxrbusinessclient.ui.coupon.CouponActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponActivityComponent implements CouponActivityComponent {
  private Provider<CouponPresenter> presenterProvider;

  private MembersInjector<CouponActivity> injector;

  private DaggerCouponActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.presenterProvider =
        CouponPresenter_Factory.create(MembersInjectors.<CouponPresenter>noOp());

    this.injector = CouponActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CouponActivity activity) {
    // Fills the activity's injected fields, taking the presenter from presenterProvider.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public CouponActivityComponent build() {
      if (appComponent == null) {
        // An AppComponent is required: calling build before appComponent throws.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponActivityComponent(this);
    }

    @Deprecated
    public Builder couponActivityModule(CouponActivityModule couponActivityModule) {
      Preconditions.checkNotNull(couponActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
