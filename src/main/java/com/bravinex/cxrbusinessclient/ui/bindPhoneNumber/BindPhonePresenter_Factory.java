/*
 * Creates BindPhonePresenter instances for dependency injection: every get call goes through
 * createPresenter, which builds a fresh presenter and runs the stored members injector on it, so
 * no instance is shared between calls.
 */
package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindPhonePresenter_Factory implements Factory {
  private final MembersInjector<BindPhonePresenter> membersInjector;

  @Override
  public Object get() {
    return createPresenter();
  }


  public BindPhonePresenter_Factory(MembersInjector<BindPhonePresenter> membersInjector) {
    // Java checks this assert only when assertions are enabled at run time; otherwise a null
    // injector is stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BindPhonePresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new BindPhonePresenter());
  }

  public static Factory<BindPhonePresenter> create(MembersInjector<BindPhonePresenter> membersInjector) {
    return new BindPhonePresenter_Factory(membersInjector);
  }
}
