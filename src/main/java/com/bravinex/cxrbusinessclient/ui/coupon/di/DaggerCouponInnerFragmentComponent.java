/*
 * Implements CouponInnerFragmentComponent. A Builder must receive an AppComponent before build.
 * initialize then wires a CouponInnerPresenter factory into a members injector, and inject applies
 * that injector to a CouponInnerFragment. The factory gets a no-op members injector, so the
 * presenter it supplies gets no field injection of its own.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.coupon.inner.CouponInnerFragment;
import com.bravinex.cxrbusinessclient.ui.coupon.inner.CouponInnerFragment_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.coupon.inner.CouponInnerPresenter;
import com.bravinex.cxrbusinessclient.ui.coupon.inner.CouponInnerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponInnerFragmentComponent implements CouponInnerFragmentComponent {
  private Provider<CouponInnerPresenter> presenterProvider;

  private MembersInjector<CouponInnerFragment> injector;

  private DaggerCouponInnerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.presenterProvider =
        CouponInnerPresenter_Factory.create(MembersInjectors.<CouponInnerPresenter>noOp());

    this.injector = CouponInnerFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CouponInnerFragment fragment) {
    // Fills the fragment's injected fields, taking the presenter from presenterProvider.
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public CouponInnerFragmentComponent build() {
      if (appComponent == null) {
        // An AppComponent is required: calling build before appComponent throws an
        // IllegalStateException naming that type.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponInnerFragmentComponent(this);
    }

    @Deprecated
    public Builder couponInnerFragmentModule(CouponInnerFragmentModule couponInnerFragmentModule) {
      Preconditions.checkNotNull(couponInnerFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
