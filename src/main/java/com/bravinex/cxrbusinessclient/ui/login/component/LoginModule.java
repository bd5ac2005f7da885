/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.login.component;

import dagger.Module;

@Module
public class LoginModule {
}
