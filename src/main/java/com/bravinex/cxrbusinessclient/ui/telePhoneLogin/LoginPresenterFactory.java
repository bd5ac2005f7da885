/*
 * Supplies TelePhoneLoginPresenter instances to Dagger. Each get() builds a brand-new presenter
 * with its no-argument constructor and then runs the stored members injector on it, so no instance
 * is cached or shared between calls.
 */
package com.bravinex.cxrbusinessclient.ui.telePhoneLogin;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<TelePhoneLoginPresenter> {
  private final MembersInjector<TelePhoneLoginPresenter> membersInjector;

  @Override
  public TelePhoneLoginPresenter get() {
    return createInstance();
  }

  public LoginPresenterFactory(MembersInjector<TelePhoneLoginPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public TelePhoneLoginPresenter createInstance() {
    // The injector runs after construction, so any fields it sets are not yet available inside the
    // constructor.
    return MembersInjectors.injectMembers(membersInjector, new TelePhoneLoginPresenter());
  }

  public static Factory<TelePhoneLoginPresenter> create(MembersInjector<TelePhoneLoginPresenter> membersInjector) {
    return new LoginPresenterFactory(membersInjector);
  }
}
