/*
 * Implements AppComponent with one double-checked provider for ActivityStack, so getUtils returns
 * the same instance on every call. Application injection does nothing, since it goes through a
 * no-op members injector. The builder's setModule only checks its argument for null and keeps
 * nothing, so every component is built the same way.
 */
package com.bravinex.baselib.di;

import android.app.Application;

import com.bravinex.baselib.utils.ActivityStack;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private Provider<ActivityStack> utilsProvider;

  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.utilsProvider = dagger.internal.DoubleCheck.provider(UtilsFactory.create());
  }

  @Override
  public void injectApplication(Application application) {
    MembersInjectors.noOp().injectMembers(application);
  }

  @Override
  public ActivityStack getUtils() {
    return utilsProvider.get();
  }

  public static final class Builder {
    private Builder() {}

    public AppComponent build() {
      return new AppComponentImpl(this);
    }

    @Deprecated
    public Builder setModule(AppModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }
  }
}
