/*
 * Injects a MakeOrderActivity by passing it, together with a MakeOrderPresenter provider, to the
 * shared BaseActivityMembersInjector helper. The component builds one injector through create and
 * then calls injectMembers for each activity it is handed.
 */
package com.bravinex.cxrbusinessclient.ui.buy.makeOrder;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeOrderActivityMembersInjector implements MembersInjector<MakeOrderActivity> {
  private final Provider<MakeOrderPresenter> presenterProvider;

  public MakeOrderActivityMembersInjector(Provider<MakeOrderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MakeOrderActivity> create(Provider<MakeOrderPresenter> presenterProvider) {
    return new MakeOrderActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MakeOrderActivity instance) {
    // A null activity is rejected here with a NullPointerException before the shared helper is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
