/*
 * Singleton-scoped Dagger component over AppModule, exposing Application injection and the shared
 * ActivityStack.
 */
package com.bravinex.baselib.di;

import android.app.Application;

import com.bravinex.baselib.utils.ActivityStack;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void injectApplication(Application application);

    @Deprecated
    ActivityStack getUtils();
}
