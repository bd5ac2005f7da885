package com.bravinex.cxrbusinessclient.ui.telePhoneLogin.component;

import dagger.h;

/**
 * Declares no bindings; the builder's loginModule method accepts it and then discards it.
 */
@h
public class LoginModule {
}
