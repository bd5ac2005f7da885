package com.bravinex.cxrbusinessclient.ui.telePhoneLogin;

import dagger.g;
import dagger.internal.MembersInjectors;
import dagger.internal.e;

/**
 * Each call builds a new TelePhoneLoginPresenter and passes it with the stored membersInjector to
 * MembersInjectors.a; nothing is cached.
 */
public final class LoginPresenterFactory implements e<TelePhoneLoginPresenter> {
  private final g<TelePhoneLoginPresenter> membersInjector;

  @Override
  public TelePhoneLoginPresenter b() {
    return createInstance();
  }

  public LoginPresenterFactory(g<TelePhoneLoginPresenter> membersInjector) {
    // Asserts only run with -ea, so a null injector normally gets past this line.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public TelePhoneLoginPresenter createInstance() {
    return MembersInjectors.a(membersInjector, new TelePhoneLoginPresenter());
  }

  public static e<TelePhoneLoginPresenter> create(g<TelePhoneLoginPresenter> membersInjector) {
    return new LoginPresenterFactory(membersInjector);
  }
}
