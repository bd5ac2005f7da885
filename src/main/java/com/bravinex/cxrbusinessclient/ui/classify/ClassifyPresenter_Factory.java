/*
 * Supplies ClassifyPresenter instances: each get constructs a new presenter and passes it through
 * the stored members injector before returning it, so calls share no instance.
 */
package com.bravinex.cxrbusinessclient.ui.classify;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassifyPresenter_Factory implements Factory<ClassifyPresenter> {
  private final MembersInjector<ClassifyPresenter> membersInjector;

  public ClassifyPresenter_Factory(MembersInjector<ClassifyPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ClassifyPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ClassifyPresenter());
  }

  public static Factory<ClassifyPresenter> create(MembersInjector<ClassifyPresenter> membersInjector) {
        return new ClassifyPresenter_Factory(membersInjector);
  }
}
