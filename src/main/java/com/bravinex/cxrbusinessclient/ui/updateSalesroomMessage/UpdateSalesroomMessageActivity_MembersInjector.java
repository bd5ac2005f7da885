/*
 * Injects the presenter into UpdateSalesroomMessageActivity. The provider given at creation is
 * passed, together with the activity, to BaseActivityMembersInjector.injectInstance. A null
 * activity is rejected first.
 */
package com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateSalesroomMessageActivity_MembersInjector implements MembersInjector<UpdateSalesroomMessageActivity> {
  private final Provider<UpdateSalesroomMessagePresenter> presenterProvider;

  @Override
  public void injectMembers(UpdateSalesroomMessageActivity instance) {
    injectActivity(instance);
  }

  public UpdateSalesroomMessageActivity_MembersInjector(Provider<UpdateSalesroomMessagePresenter> presenterProvider) {
    // assert only runs when assertions are enabled, so a null provider can get past this point
    // otherwise.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateSalesroomMessageActivity> create(Provider<UpdateSalesroomMessagePresenter> presenterProvider) {
    return new UpdateSalesroomMessageActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(UpdateSalesroomMessageActivity instance) {
    // Fails fast with a clear message instead of passing a null activity on to the shared
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
