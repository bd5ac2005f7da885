/*
 * Creates a new SettingPresenter on every get call and passes it through the given members
 * injector before returning it. A null injector is caught only by the assert in the constructor.
 */
package com.bravinex.cxrbusinessclient.ui.mine.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  public SettingPresenter_Factory(MembersInjector<SettingPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SettingPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SettingPresenter());
  }

  public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector) {
    return new SettingPresenter_Factory(membersInjector);
  }
}
