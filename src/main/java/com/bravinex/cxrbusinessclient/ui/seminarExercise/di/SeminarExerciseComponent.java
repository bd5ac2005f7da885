/*
 * Declares the single injection entry point for SeminarExerciseActivity, built from the empty
 * SeminarExerciseModule and dependent on AppComponent.
 */
package com.bravinex.cxrbusinessclient.ui.seminarExercise.di;

import com.bravinex.cxrbusinessclient.ui.seminarExercise.SeminarExerciseActivity;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = SeminarExerciseModule.class, dependencies = AppComponent.class)
public interface SeminarExerciseComponent {

    void inject(SeminarExerciseActivity activity);
}
