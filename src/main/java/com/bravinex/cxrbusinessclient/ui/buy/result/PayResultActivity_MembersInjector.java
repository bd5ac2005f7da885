/*
 * Injects the presenter into PayResultActivity by handing the activity and a presenter provider to
 * the shared base-activity helper. The component calls injectMembers during initView; a null
 * activity throws NullPointerException rather than being skipped.
 */
package com.bravinex.cxrbusinessclient.ui.buy.result;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
  private final Provider<PayResultPresenter> presenterProvider;

  public PayResultActivity_MembersInjector(Provider<PayResultPresenter> presenterProvider) {
    // The provider must be non-null; this is checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayResultActivity> create(Provider<PayResultPresenter> presenterProvider) {
    return new PayResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
