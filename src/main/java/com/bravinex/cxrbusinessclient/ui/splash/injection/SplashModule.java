/*
 * Declares an empty Dagger module for the splash screen that provides no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.splash.injection;

import dagger.Module;

@Module
public class SplashModule {
}
