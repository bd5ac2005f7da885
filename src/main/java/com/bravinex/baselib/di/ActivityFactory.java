/*
 * Supplies the Activity from AppModule.provideActivity through the Dagger Factory interface, and
 * fails with a null-pointer error if that method returns null. create wraps a module in a new
 * factory, and the static provideActivity calls the module without the null check.
 */
package com.bravinex.baselib.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final AppModule module;

  public ActivityFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(AppModule module) {
    return new ActivityFactory(module);
  }

  public static Activity provideActivity(AppModule instance) {
    return instance.provideActivity();
  }
}
