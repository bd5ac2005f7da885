/*
 * Declares the activity-scoped Dagger component for the main screen, which depends on
 * AppComponent, uses MainModule, and fills a MainActivity's injected members.
 */
package com.bravinex.cxrbusinessclient.ui.main.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.ActivityScope;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules={MainModule.class}, dependencies={AppComponent.class})
public abstract interface MainComponent
{
  public abstract void inject(MainActivity activity);
}
