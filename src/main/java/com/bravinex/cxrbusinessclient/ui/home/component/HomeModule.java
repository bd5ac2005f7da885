/*
 * An empty module: HomeComponent lists it, but it provides no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.home.component;

import dagger.Module;

@Module
public class HomeModule {

}
