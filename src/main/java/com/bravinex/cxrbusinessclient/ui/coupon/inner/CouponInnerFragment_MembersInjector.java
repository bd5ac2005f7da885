/*
 * Injects CouponInnerFragment by rejecting a null instance and then passing the fragment and the
 * presenter provider to BaseFragmentMembersInjector. create and the constructor only store the
 * provider, and injectMembers delegates to injectFragment.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.inner;

import com.bravinex.baselib.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponInnerFragment_MembersInjector implements MembersInjector<CouponInnerFragment> {
  private final Provider<CouponInnerPresenter> provider;

  public CouponInnerFragment_MembersInjector(Provider<CouponInnerPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CouponInnerFragment> create(Provider<CouponInnerPresenter> provider) {
    return new CouponInnerFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CouponInnerFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CouponInnerFragment instance) {
    // Fails with a NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectInstance(instance, provider);
  }
}
