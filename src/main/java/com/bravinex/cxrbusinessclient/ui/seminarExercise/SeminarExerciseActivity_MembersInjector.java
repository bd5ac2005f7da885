/*
 * Injects the presenter into SeminarExerciseActivity for Dagger. It holds a provider of
 * SeminarExercisePresenter, and injectMembers rejects a null activity with NullPointerException,
 * then hands the activity and the provider to BaseActivityMembersInjector.injectInstance.
 */
package com.bravinex.cxrbusinessclient.ui.seminarExercise;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeminarExerciseActivity_MembersInjector implements MembersInjector<SeminarExerciseActivity> {
  private final Provider<SeminarExercisePresenter> presenterProvider;

  public SeminarExerciseActivity_MembersInjector(Provider<SeminarExercisePresenter> presenterProvider) {
    // A Java assert, checked only when assertions are enabled at run time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SeminarExerciseActivity> create(Provider<SeminarExercisePresenter> presenterProvider) {
    return new SeminarExerciseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SeminarExerciseActivity instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
