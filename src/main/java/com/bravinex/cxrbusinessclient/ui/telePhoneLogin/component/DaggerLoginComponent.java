/*
 * Wires TelePhoneLoginActivity to its presenter. The builder must be given an AppComponent before
 * build(). initialize() then creates a presenter provider and an activity members injector that
 * reads from that provider. inject() hands the activity to that injector. The stored AppComponent
 * is required by build(), but initialize draws nothing from it.
 */
package com.bravinex.cxrbusinessclient.ui.telePhoneLogin.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.telePhoneLogin.LoginPresenterFactory;
import com.bravinex.cxrbusinessclient.ui.telePhoneLogin.TelePhoneLoginActivity;
import com.bravinex.cxrbusinessclient.ui.telePhoneLogin.TelePhoneLoginActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.telePhoneLogin.TelePhoneLoginPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<TelePhoneLoginPresenter> loginPresenterProvider;

  private MembersInjector<TelePhoneLoginActivity> injector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory gets a no-op members injector, so each presenter holds only what its constructor
    // sets.
    this.loginPresenterProvider =
        LoginPresenterFactory.create(MembersInjectors.noOp());

    // This depends on loginPresenterProvider being assigned on the line above; reversing the two
    // assignments would pass null into the injector.
    this.injector =
        TelePhoneLoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(TelePhoneLoginActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }


    public LoginComponent build() {
      // Calling build() without setAppComponent fails here with IllegalStateException instead of
      // producing a half-wired component.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * The module is only null-checked and not stored, since LoginModule declares nothing.
     */
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // checkNotNull throws on null, so this setter can never store a null that would later pass
      // the check in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
