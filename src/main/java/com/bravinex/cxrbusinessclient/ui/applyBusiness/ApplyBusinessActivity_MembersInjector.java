/*
 * Fills an ApplyBusinessActivity's dependencies from a presenter Provider: create or the
 * constructor stores the provider, and injectMembers hands the activity and that provider to
 * BaseActivityMembersInjector.injectInstance.
 */
package com.bravinex.cxrbusinessclient.ui.applyBusiness;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyBusinessActivity_MembersInjector implements MembersInjector<ApplyBusinessActivity> {
    private final Provider<ApplyBusinessPresenter> presenterProvider;

    public ApplyBusinessActivity_MembersInjector(Provider<ApplyBusinessPresenter> presenterProvider) {
        // The assert only checks when the JVM runs with assertions enabled; otherwise a null
        // provider is stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ApplyBusinessActivity> create(Provider<ApplyBusinessPresenter> presenterProvider) {
        return new ApplyBusinessActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ApplyBusinessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectInstance(instance, this.presenterProvider);
        }
    }
}
