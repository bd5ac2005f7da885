package com.bravinex.baselib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.m;

public final class RetrofitBuilderFactory implements Factory<m.a> {
  private final AppModule module;

  /**
   * A null module is caught only when assertions are enabled.
   */
  public RetrofitBuilderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public m.a get() {
    // Throws if the module returns null. Each get() asks the module for a new instance.
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<m.a> create(AppModule module) {
        return new RetrofitBuilderFactory(module);
    }

  public static m.a provideRetrofitBuilder(AppModule instance) {
    return instance.provideRetrofitBuilder();
  }
}
