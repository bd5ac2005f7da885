/*
 * Supplies presenters for injection. Each get call builds a new ClassifyInnerPresenter, runs the
 * stored members injector on it, and returns it.
 */
package com.bravinex.cxrbusinessclient.ui.classify.inner;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassifyInnerPresenter_Factory implements Factory<ClassifyInnerPresenter> {
  private final MembersInjector<ClassifyInnerPresenter> membersInjector;

  public ClassifyInnerPresenter_Factory(MembersInjector<ClassifyInnerPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ClassifyInnerPresenter get() {  
    // The component passes a no-op injector here, so in practice this returns the newly
    // constructed presenter as is.
    return MembersInjectors.injectMembers(membersInjector, new ClassifyInnerPresenter());
  }

  public static Factory<ClassifyInnerPresenter> create(MembersInjector<ClassifyInnerPresenter> membersInjector) {  
      return new ClassifyInnerPresenter_Factory(membersInjector);
  }
}
