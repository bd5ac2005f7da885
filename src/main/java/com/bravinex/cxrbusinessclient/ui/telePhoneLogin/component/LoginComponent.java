/*
 * Declares the Dagger component that injects TelePhoneLoginActivity under FragmentScope, using
 * LoginModule and depending on AppComponent.
 */
package com.bravinex.cxrbusinessclient.ui.telePhoneLogin.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.telePhoneLogin.TelePhoneLoginActivity;

import dagger.Component;

@FragmentScope
@Component(
  modules = {LoginModule.class},
  dependencies = {AppComponent.class}
)
public interface LoginComponent {

     void inject(TelePhoneLoginActivity activity);
}
