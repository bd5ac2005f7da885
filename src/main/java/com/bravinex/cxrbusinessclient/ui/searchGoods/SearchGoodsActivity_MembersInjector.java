/*
 * Fills a SearchGoodsActivity's presenter from a Provider by passing both to
 * BaseActivityMembersInjector. The constructor asserts the provider is non-null, and injectMembers
 * rejects a null activity with NullPointerException. create is a static factory that returns the
 * same kind of injector.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGoodsActivity_MembersInjector implements MembersInjector<SearchGoodsActivity> {
  private final Provider<SearchGoodsPresenter> presenterProvider;

  public SearchGoodsActivity_MembersInjector(
      Provider<SearchGoodsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchGoodsActivity> create(
      Provider<SearchGoodsPresenter> presenterProvider) {
    return new SearchGoodsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchGoodsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
