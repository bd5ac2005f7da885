/*
 * Creates UpdateReceiverPresenter instances for Dagger. get() and newInstance() each construct a
 * new presenter and run it through the supplied MembersInjector before returning it. Nothing is
 * cached, so every call yields a separate presenter.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.update;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class UpdateReceiverPresenterFactory implements Factory {

  private final MembersInjector<UpdateReceiverPresenter> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public UpdateReceiverPresenterFactory(MembersInjector<UpdateReceiverPresenter> membersInjector) {
    // The assert is checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public UpdateReceiverPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new UpdateReceiverPresenter());
  }

  public static Factory<UpdateReceiverPresenter> create(MembersInjector<UpdateReceiverPresenter> membersInjector) {
    return new UpdateReceiverPresenterFactory(membersInjector);
  }
}
