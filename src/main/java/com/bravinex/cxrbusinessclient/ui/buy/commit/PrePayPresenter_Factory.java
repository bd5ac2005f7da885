/*
 * A Dagger factory that builds a new PrePayPresenter on each get call and runs the supplied
 * members injector on it before returning it, with no caching.
 */
package com.bravinex.cxrbusinessclient.ui.buy.commit;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PrePayPresenter_Factory implements Factory<PrePayPresenter> {
  private final MembersInjector<PrePayPresenter> membersInjector;

  public PrePayPresenter_Factory(MembersInjector<PrePayPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PrePayPresenter get() {
    // The presenter is constructed first and then passed through MembersInjectors.injectMembers;
    // the component supplies a no-op injector here.
    return MembersInjectors.injectMembers(membersInjector, new PrePayPresenter());
  }

  public static Factory<PrePayPresenter> create(MembersInjector<PrePayPresenter> membersInjector) {  
      return new PrePayPresenter_Factory(membersInjector);
  }
}
