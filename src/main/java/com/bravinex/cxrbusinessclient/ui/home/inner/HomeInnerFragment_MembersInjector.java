/*
 * Injects a HomeInnerFragment by passing it, together with the presenter provider, to
 * BaseFragmentMembersInjector.
 */
package com.bravinex.cxrbusinessclient.ui.home.inner;

import com.bravinex.baselib.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeInnerFragment_MembersInjector implements MembersInjector<HomeInnerFragment> {
  private final Provider<HomeInnerPresenter> presenterProvider;

  public HomeInnerFragment_MembersInjector(Provider<HomeInnerPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider passes
    // through.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeInnerFragment> create(Provider<HomeInnerPresenter> presenterProvider) {
    return new HomeInnerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeInnerFragment instance) {
    // A null fragment fails fast with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectInstance(instance, presenterProvider);
  }
}
