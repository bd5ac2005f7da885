/*
 * Declares the fragment-scoped injector for HomeFragment, which depends on AppComponent and lists
 * HomeModule; DaggerHomeComponent implements it.
 */
package com.bravinex.cxrbusinessclient.ui.home.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.home.HomeFragment;

import dagger.Component;

@FragmentScope
@Component(modules = {HomeModule.class},dependencies = AppComponent.class)
public interface HomeComponent {
    void injectMembers(HomeFragment fragment);
}
