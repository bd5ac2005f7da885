/*
 * Declares the injector for SettingActivity in FragmentScope. It draws on SettingModule and needs
 * an AppComponent instance when built.
 */
package com.bravinex.cxrbusinessclient.ui.mine.setting.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.mine.setting.SettingActivity;

import dagger.Component;

@FragmentScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingActivityComponent {
    void injectMembers(SettingActivity settingActivity);
}
