/*
 * Supplies UpdateSalesroomMessagePresenter instances to Dagger. Each get() constructs a new
 * presenter and runs the stored members injector on it, so no instance is shared between calls.
 */
package com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class UpdateSalesroomMessagePresenterFactory implements Factory<UpdateSalesroomMessagePresenter> {
  private final MembersInjector<UpdateSalesroomMessagePresenter> membersInjector;

  @Override
  public UpdateSalesroomMessagePresenter get() {
    return createInstance();
  }

  public UpdateSalesroomMessagePresenterFactory(MembersInjector<UpdateSalesroomMessagePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public UpdateSalesroomMessagePresenter createInstance() {
    // A new presenter is built on every call. Its constructor takes no arguments, so anything it
    // needs beyond that must come from the injector applied here.
    return MembersInjectors.injectMembers(membersInjector, new UpdateSalesroomMessagePresenter());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<UpdateSalesroomMessagePresenter> create(MembersInjector<UpdateSalesroomMessagePresenter> membersInjector) {
    return new UpdateSalesroomMessagePresenterFactory(membersInjector);
  }
}
