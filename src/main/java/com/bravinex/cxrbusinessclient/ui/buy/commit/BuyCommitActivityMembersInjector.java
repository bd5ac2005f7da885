/*
 * Injects a BuyCommitActivity by passing it, together with a PrePayPresenter provider, to the
 * shared BaseActivityMembersInjector helper. The component builds one injector through create and
 * then calls injectMembers for each activity it is handed.
 */
package com.bravinex.cxrbusinessclient.ui.buy.commit;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyCommitActivityMembersInjector implements MembersInjector<BuyCommitActivity> {
  private final Provider<PrePayPresenter> presenterProvider;

  public BuyCommitActivityMembersInjector(Provider<PrePayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuyCommitActivity> create(Provider<PrePayPresenter> presenterProvider) {
    return new BuyCommitActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuyCommitActivity instance) {
    // A null activity is rejected here with a NullPointerException before the shared helper is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
