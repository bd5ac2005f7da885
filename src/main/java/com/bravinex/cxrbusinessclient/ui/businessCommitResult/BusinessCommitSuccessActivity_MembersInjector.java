/*
 * Injects a BusinessCommitSuccessActivity: injectMembers casts its argument to the activity and
 * calls injectActivity, which rejects null and lets BaseActivityMembersInjector apply the
 * presenter provider to the instance. create and the constructor only store that provider.
 */
package com.bravinex.cxrbusinessclient.ui.businessCommitResult;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessCommitSuccessActivity_MembersInjector implements MembersInjector {
  private final Provider<BusinessCommitPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // The argument is cast without a check, so any object other than this activity fails with a
    // ClassCastException.
    injectActivity((BusinessCommitSuccessActivity) instance);
  }


  public BusinessCommitSuccessActivity_MembersInjector(Provider<BusinessCommitPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusinessCommitSuccessActivity> create(Provider<BusinessCommitPresenter> presenterProvider) {
    return new BusinessCommitSuccessActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(BusinessCommitSuccessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
  }
}
