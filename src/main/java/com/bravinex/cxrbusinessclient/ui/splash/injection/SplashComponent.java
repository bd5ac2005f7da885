/*
 * Declares the splash screen's injection graph, which draws on SplashModule and an AppComponent
 * and can inject a SplashActivity.
 */
package com.bravinex.cxrbusinessclient.ui.splash.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.splash.SplashActivity;

import dagger.Component;

@FragmentScope
@Component(
  modules = {SplashModule.class},
  dependencies = {AppComponent.class}
)
public interface SplashComponent {
  void inject(SplashActivity activity);
}
