/*
 * Hands Dagger the OkHttp builder from the module's provideOkHttpBuilder, which makes a new
 * builder on each get, and fails with a null-pointer error if the module returns null. create
 * wraps a module, and the static method calls it without the check.
 */
package com.bravinex.baselib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final AppModule module;

    public OkHttpBuilderFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        return Preconditions.checkNotNull(module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient.Builder> create(AppModule module) {
        return new OkHttpBuilderFactory(module);
    }

    public static OkHttpClient.Builder provideOkHttpBuilder(AppModule instance) {
        return instance.provideOkHttpBuilder();
    }
}
