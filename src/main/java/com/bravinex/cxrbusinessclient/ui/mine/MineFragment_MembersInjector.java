/*
 * Dagger members injector for MineFragment. It keeps a provider of MinePresenter and hands it,
 * with the fragment, to BaseFragmentMembersInjector.injectInstance, which does the field setup.
 * injectMembers and injectFragment behave the same way, and both reject a null fragment first.
 */
package com.bravinex.cxrbusinessclient.ui.mine;

import com.bravinex.baselib.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> provider;

  public MineFragment_MembersInjector(Provider<MinePresenter> provider) {
    // The assert runs only when JVM assertions are enabled, so a null provider may instead surface
    // later at injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> provider) {
    return new MineFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectInstance(instance, provider);
  }

  public void injectFragment(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectInstance(instance, provider);
  }
}
