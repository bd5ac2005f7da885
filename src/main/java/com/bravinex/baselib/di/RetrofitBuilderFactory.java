/*
 * Hands Dagger a Retrofit builder from the module's provideRetrofitBuilder, a new one on each get,
 * and fails with a null-pointer error on null. create wraps a module, and the static method skips
 * the check.
 */
package com.bravinex.baselib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  public RetrofitBuilderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(AppModule module) {
        return new RetrofitBuilderFactory(module);
    }

  public static Retrofit.Builder provideRetrofitBuilder(AppModule instance) {
    return instance.provideRetrofitBuilder();
  }
}
