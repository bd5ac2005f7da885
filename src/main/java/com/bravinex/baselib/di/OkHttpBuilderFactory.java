package com.bravinex.baselib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.z;

public final class OkHttpBuilderFactory implements Factory<z.a> {
    private final AppModule module;

    /**
     * A null module is caught only when assertions are enabled.
     */
    public OkHttpBuilderFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public z.a get() {
        // Throws if the module returns null. Each get() asks the module for a new instance.
        return Preconditions.checkNotNull(module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<z.a> create(AppModule module) {
        return new OkHttpBuilderFactory(module);
    }

    public static z.a provideOkHttpBuilder(AppModule instance) {
        return instance.provideOkHttpBuilder();
    }
}
