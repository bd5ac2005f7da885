/*
 * Injects an OtherH5Activity by passing it, with the H5Presenter provider, to the shared
 * base-activity injector.
 */
package com.bravinex.cxrbusinessclient.ui.h5;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherH5Activity_MembersInjector implements MembersInjector<OtherH5Activity> {
  private final Provider<H5Presenter> presenterProvider;

  public OtherH5Activity_MembersInjector(Provider<H5Presenter> presenterProvider) {
    // Java assertions run only when enabled, so without them a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OtherH5Activity> create(Provider<H5Presenter> presenterProvider) {
    return new OtherH5Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OtherH5Activity instance) {
    // A null activity raises NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }

}
