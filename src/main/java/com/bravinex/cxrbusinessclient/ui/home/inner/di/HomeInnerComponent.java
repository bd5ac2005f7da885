/*
 * Declares the fragment-scoped injector for the home inner fragment. It draws on AppComponent
 * bindings and the home inner module, and `inject` fills the fragment's members.
 */
package com.bravinex.cxrbusinessclient.ui.home.inner.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.home.inner.HomeInnerFragment;

import dagger.Component;

@FragmentScope
@Component(
    modules = {HomeInnerModule.class},
    dependencies = {AppComponent.class}
)
public interface HomeInnerComponent {
    void inject(HomeInnerFragment homeInnerFragment);
}
