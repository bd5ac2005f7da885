/*
 * Builds the seminar exercise injection graph and uses it to inject the presenter into
 * SeminarExerciseActivity. Callers start with builder(), must supply an AppComponent, then call
 * build(). The constructor wires a presenter provider into a members injector once, and inject()
 * reuses that injector for each activity passed to it.
 */
package com.bravinex.cxrbusinessclient.ui.seminarExercise.di;

import com.bravinex.cxrbusinessclient.ui.seminarExercise.SeminarExerciseActivity;
import com.bravinex.cxrbusinessclient.ui.seminarExercise.SeminarExerciseActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.seminarExercise.SeminarExercisePresenter;
import com.bravinex.cxrbusinessclient.ui.seminarExercise.SeminarExercisePresenter_Factory;

import com.bravinex.baselib.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSeminarExerciseComponent implements SeminarExerciseComponent {
    /**
     * Set once in initialize and read only when membersInjector is created from it.
     */
    private Provider<SeminarExercisePresenter> presenterProvider;

    private MembersInjector<SeminarExerciseActivity> membersInjector;

    private DaggerSeminarExerciseComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the presenter provider must exist before the activity injector is created
     * from it, or create() would receive null.
     */
    private void initialize(final Builder builder) {
        this.presenterProvider = SeminarExercisePresenter_Factory.create(MembersInjectors.noOp());

        this.membersInjector = SeminarExerciseActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(SeminarExerciseActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming AppComponent when appComponent() was
         * never called; the module setter is optional.
         */
        public SeminarExerciseComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSeminarExerciseComponent(this);
        }

        /**不需要
         * @see SeminarExerciseModule
         */
        @Deprecated
        public Builder seminarExerciseModule(SeminarExerciseModule seminarExerciseModule) {
            // Rejects null but stores nothing, since SeminarExerciseModule declares no bindings.
            Preconditions.checkNotNull(seminarExerciseModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
