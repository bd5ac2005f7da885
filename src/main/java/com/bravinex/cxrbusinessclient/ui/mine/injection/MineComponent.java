/*
 * Declares the fragment-scoped component that injects MineFragment, using MineModule and depending
 * on AppComponent.
 */
package com.bravinex.cxrbusinessclient.ui.mine.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.mine.MineFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MineComponent {
    void inject(MineFragment mineFragment);
}
