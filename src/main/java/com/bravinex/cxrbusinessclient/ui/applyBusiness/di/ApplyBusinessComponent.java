/*
 * Declares the Dagger component that injects ApplyBusinessActivity, using ApplyBusinessModule and
 * depending on AppComponent.
 */
package com.bravinex.cxrbusinessclient.ui.applyBusiness.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessActivity;

import dagger.Component;

@FragmentScope
@Component(modules = {ApplyBusinessModule.class}, dependencies = {AppComponent.class})
public interface ApplyBusinessComponent {
    // Fills the injectable fields of the given activity.
    void inject(ApplyBusinessActivity view);
}
