/*
 * Empty Dagger module listed by LoginComponent; it adds no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.telePhoneLogin.component;

import dagger.Module;

@Module
public class LoginModule {
}
