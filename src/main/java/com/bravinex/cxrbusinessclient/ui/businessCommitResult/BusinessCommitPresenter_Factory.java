/*
 * Dagger-style factory for BusinessCommitPresenter: get delegates to createPresenter, which
 * constructs a new presenter and runs the stored members injector on it, so each call returns a
 * fresh instance.
 */
package com.bravinex.cxrbusinessclient.ui.businessCommitResult;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BusinessCommitPresenter_Factory implements Factory {
  private final MembersInjector<BusinessCommitPresenter> membersInjector;

  @Override
  public Object get() {
    return createPresenter();
  }


  public BusinessCommitPresenter_Factory(MembersInjector<BusinessCommitPresenter> membersInjector) {
    // The assert runs only when assertions are enabled, so otherwise a null injector goes
    // unchecked here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BusinessCommitPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new BusinessCommitPresenter());
  }

  public static Factory<BusinessCommitPresenter> create(MembersInjector<BusinessCommitPresenter> membersInjector) {
    return new BusinessCommitPresenter_Factory(membersInjector);
  }
}
