/*
 * Implements SplashComponent by wiring a SplashPresenter provider into a members injector for
 * SplashActivity. builder() returns a builder whose build() requires an AppComponent to have been
 * set. The private constructor then runs initialize once, and inject() passes each activity to the
 * injector stored there.
 */
package com.bravinex.cxrbusinessclient.ui.splash.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.splash.SplashActivity;
import com.bravinex.cxrbusinessclient.ui.splash.SplashActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.splash.SplashPresenter;
import com.bravinex.cxrbusinessclient.ui.splash.SplashPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashComponentImpl implements SplashComponent {
  private MembersInjector<SplashActivity> membersInjector;

  private Provider<SplashPresenter> presenterProvider;

  private SplashComponentImpl(SplashComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SplashComponentBuilder builder() {
    return new SplashComponentBuilder();
  }

  private void initialize(final SplashComponentBuilder builder) {

    // The presenter factory gets a no-op members injector, so each presenter it creates gets no
    // field injection of its own.
    this.presenterProvider = SplashPresenter_Factory.create(MembersInjectors.<SplashPresenter>noOp());

    // The activity injector holds the presenter provider, so each inject() call can draw a
    // presenter from it.
    this.membersInjector =
        SplashActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class SplashComponentBuilder {
    private AppComponent appComponent;

    private SplashComponentBuilder() {}

    public SplashComponent build() {
      // Fails fast with IllegalStateException when appComponent() was never called on this
      // builder.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SplashComponentImpl(this);
    }

    @Deprecated
    public SplashComponentBuilder module(SplashModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public SplashComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null through Preconditions.checkNotNull, so build() can fail only when this was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
