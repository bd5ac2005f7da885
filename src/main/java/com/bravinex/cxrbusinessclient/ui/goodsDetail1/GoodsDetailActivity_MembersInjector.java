/*
 * Injects a GoodsDetailActivity by passing it, together with the presenter provider, to the shared
 * base-activity injector. DaggerGoodsDetailComponent builds one of these through create and
 * forwards each inject call to injectMembers.
 */
package com.bravinex.cxrbusinessclient.ui.goodsDetail1;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector implements MembersInjector<GoodsDetailActivity> {
  private final Provider<GoodsDetailPresenter> presenterProvider;

  public GoodsDetailActivity_MembersInjector(Provider<GoodsDetailPresenter> presenterProvider) {
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsDetailActivity> create(Provider<GoodsDetailPresenter> presenterProvider) {
    return new GoodsDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailActivity activity) {
    // A null activity fails at once with NullPointerException, before the provider is handed on.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(activity, this.presenterProvider);
  }
}
