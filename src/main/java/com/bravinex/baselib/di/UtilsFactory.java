/*
 * Supplies ActivityStack for Dagger through AppModule.provideUtils. The factory holds no state, so
 * create always returns one shared instance, and each get returns whatever
 * ActivityStack.getInstance gives.
 */
package com.bravinex.baselib.di;

import com.bravinex.baselib.utils.ActivityStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsFactory implements Factory<ActivityStack> {

  private static final UtilsFactory INSTANCE = new UtilsFactory();

  public UtilsFactory() {
  }

  @Override
  public ActivityStack get() {
    return Preconditions.checkNotNull(AppModule.provideUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityStack> create() {
      return INSTANCE;
  }

  public static ActivityStack provideUtils() {
      return AppModule.provideUtils();
  }
}
