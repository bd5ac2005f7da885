/*
 * Declares a fragment-scoped Dagger component that depends on the app-wide component and injects
 * the login activity.
 */
package com.bravinex.cxrbusinessclient.ui.login.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;

import dagger.Component;

@FragmentScope
@Component(modules = {LoginModule.class},dependencies = {AppComponent.class})
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
