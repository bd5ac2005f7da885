package com.bravinex.cxrbusinessclient.ui.seminarExercise.di;

import dagger.Module;

/**
 * @see SeminarExerciseComponent
 */
@Module
public class SeminarExerciseModule {

}
