/*
 * Creates SeminarExercisePresenter instances for Dagger. Each get() builds a new presenter with
 * its no-argument constructor and runs the stored MembersInjector over it before returning it, so
 * no instance is shared between calls.
 */
package com.bravinex.cxrbusinessclient.ui.seminarExercise;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SeminarExercisePresenter_Factory implements Factory<SeminarExercisePresenter> {
  private final MembersInjector<SeminarExercisePresenter> membersInjector;

  public SeminarExercisePresenter_Factory(MembersInjector<SeminarExercisePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SeminarExercisePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SeminarExercisePresenter());
  }

  public static Factory<SeminarExercisePresenter> create(MembersInjector<SeminarExercisePresenter> membersInjector) {
      return new SeminarExercisePresenter_Factory(membersInjector);
    }

}
