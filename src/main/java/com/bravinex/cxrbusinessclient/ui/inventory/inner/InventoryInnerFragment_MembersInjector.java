/*
 * Injects InventoryInnerFragment's presenter by passing the fragment and its presenter provider to
 * BaseFragmentMembersInjector.injectInstance. The static create method builds an instance, and a
 * null fragment is rejected with a NullPointerException.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.inner;

import com.bravinex.baselib.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryInnerFragment_MembersInjector implements MembersInjector<InventoryInnerFragment> {

  private final Provider<InventoryInnerPresenter> presenterProvider;

  public InventoryInnerFragment_MembersInjector(Provider<InventoryInnerPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InventoryInnerFragment> create(Provider<InventoryInnerPresenter> presenterProvider) {
    return new InventoryInnerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InventoryInnerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectInstance(instance, presenterProvider);
  }

}
