/*
 * Declares the single injection entry point for OtherH5Activity, scoped with FragmentScope, using
 * OtherH5Module and what AppComponent exposes.
 */
package com.bravinex.cxrbusinessclient.ui.h5.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;

import dagger.Component;

@FragmentScope
@Component(modules = OtherH5Module.class, dependencies = AppComponent.class)
public interface OtherH5Component  {

    void inject(OtherH5Activity otherH5Activity);

}
