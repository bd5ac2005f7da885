/*
 * Builds the injector that fills a SettingActivity's injected fields. The builder insists on an
 * AppComponent before build() succeeds. The constructor then wires a SettingPresenter provider
 * into a members injector, and injectMembers hands each activity to that injector. Call in the
 * order builder(), setAppComponent(...), build(); calling build() without an AppComponent throws
 * IllegalStateException.
 */
package com.bravinex.cxrbusinessclient.ui.mine.setting.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.mine.setting.SettingActivity;
import com.bravinex.cxrbusinessclient.ui.mine.setting.SettingActivityMembersInjector;
import com.bravinex.cxrbusinessclient.ui.mine.setting.SettingPresenter;
import com.bravinex.cxrbusinessclient.ui.mine.setting.SettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingActivityComponent implements SettingActivityComponent {
    /**
     * Creates SettingPresenter instances. It is paired with a no-op members injector, so no
     * presenter fields are filled after construction.
     */
    private Provider<SettingPresenter> presenterProvider;

    /**
     * Sets the activity's injected fields from presenterProvider. It is assigned in initialize, so
     * it is non-null once the constructor returns.
     */
    private MembersInjector<SettingActivity> membersInjector;

    private DaggerSettingActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order is required: the presenter provider must exist before the activity injector is
     * built from it.
     */
    private void initialize(final Builder builder) {
        this.presenterProvider =
                SettingPresenter_Factory.create(MembersInjectors.<SettingPresenter>noOp());

        this.membersInjector = SettingActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity settingActivity) {
        membersInjector.injectMembers(settingActivity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public SettingActivityComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingActivityComponent(this);
        }
        /**
         * @deprecated 该模块实例不会被使用,本调用除空检查外被忽略。
         */
        @Deprecated
        public Builder addModule(SettingModule settingModule) {
            Preconditions.checkNotNull(settingModule);
            return this;
        }
        /**
         * checkNotNull rejects a null at once with a NullPointerException, so a null never reaches
         * the check in build().
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
