/*
 * Builds Gson for Dagger by pulling an Application and a configurer from their providers on each
 * get and passing them to AppModule.provideGson. get rejects a null result with a null-pointer
 * error, while the static provideGson calls the module directly without that check. The providers
 * themselves are checked only by asserts, which run only when assertions are enabled.
 */
package com.bravinex.baselib.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonFactory implements Factory<Gson> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppModule.GsonConfigurer> configProvider;

    public GsonFactory(Provider<Application> applicationProvider, Provider<AppModule.GsonConfigurer> configProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(AppModule.provideGson(applicationProvider.get(), configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(Provider<Application> app, Provider<AppModule.GsonConfigurer> config) {
        return new GsonFactory(app, config);
    }

    public static Gson provideGson(Application app, AppModule.GsonConfigurer config) {
        return AppModule.provideGson(app, config);
    }
}
