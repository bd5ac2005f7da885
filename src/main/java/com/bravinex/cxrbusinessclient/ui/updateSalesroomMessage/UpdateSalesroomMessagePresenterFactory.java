package com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage;

import dagger.g;
import dagger.internal.MembersInjectors;
import dagger.internal.e;

public final class UpdateSalesroomMessagePresenterFactory implements e<UpdateSalesroomMessagePresenter> {
  private final g<UpdateSalesroomMessagePresenter> membersInjector;

  @Override
  public UpdateSalesroomMessagePresenter b() {
    return createInstance();
  }

  public UpdateSalesroomMessagePresenterFactory(g<UpdateSalesroomMessagePresenter> membersInjector) {
    // Asserts only run with -ea, so a null injector normally gets through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public UpdateSalesroomMessagePresenter createInstance() {
    return MembersInjectors.a(membersInjector, new UpdateSalesroomMessagePresenter());
  }

  public static e<UpdateSalesroomMessagePresenter> create(g<UpdateSalesroomMessagePresenter> membersInjector) {
    return new UpdateSalesroomMessagePresenterFactory(membersInjector);
  }
}
