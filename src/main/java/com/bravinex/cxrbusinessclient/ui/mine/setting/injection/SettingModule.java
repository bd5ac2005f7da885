/*
 * An empty Dagger module, so it contributes no bindings to SettingActivityComponent.
 */
package com.bravinex.cxrbusinessclient.ui.mine.setting.injection;

import dagger.Module;

@Module
public class SettingModule {
}
