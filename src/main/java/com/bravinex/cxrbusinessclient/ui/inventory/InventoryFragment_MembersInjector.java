/*
 * Injects an inventory fragment by handing it and the presenter provider to
 * BaseFragmentMembersInjector. `create` and the constructor only capture that provider.
 */
package com.bravinex.cxrbusinessclient.ui.inventory;

import com.bravinex.baselib.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryFragment_MembersInjector implements MembersInjector<InventoryFragment> {
  private final Provider<InventoryPresenter> presenterProvider;

  @Override
  public void injectMembers(InventoryFragment instance) {
    injectFragment(instance);
  }

  public InventoryFragment_MembersInjector(
      Provider<InventoryPresenter> presenterProvider) {

    // This null check is an assert, so it runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InventoryFragment> create(
      Provider<InventoryPresenter> presenterProvider) {
    return new InventoryFragment_MembersInjector(presenterProvider);
  }

  public void injectFragment(InventoryFragment instance) {
    // A null fragment fails with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectInstance(instance, presenterProvider);
  }
}
