/*
 * Dagger factory for MinePresenter. Each get() creates a new instance with the no-argument
 * constructor and runs it through the members injector before returning it, so repeated calls
 * never share a presenter.
 */
package com.bravinex.cxrbusinessclient.ui.mine;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MinePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MinePresenter());
  }

  public static Factory<MinePresenter> create(MembersInjector<MinePresenter> membersInjector) {
    return new MinePresenter_Factory(membersInjector);
  }
}
