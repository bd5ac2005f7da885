/*
 * Injects the presenter into a SelectMapAddressActivity by handing the activity and a presenter
 * provider to BaseActivityMembersInjector. create wraps the constructor, and injectMembers casts
 * its argument to the activity type, so any other type fails with ClassCastException. A null
 * instance throws NullPointerException. The provider null check runs only when Java assertions are
 * enabled.
 */
package com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMapAddressActivity_MembersInjector implements MembersInjector {

    private final Provider<SelectMapAddressPresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        inject((SelectMapAddressActivity) instance);
    }

    public SelectMapAddressActivity_MembersInjector(Provider<SelectMapAddressPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectMapAddressActivity> create(
            Provider<SelectMapAddressPresenter> presenterProvider) {
        return new SelectMapAddressActivity_MembersInjector(presenterProvider);
    }

    public void inject(SelectMapAddressActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectInstance(instance, presenterProvider);
    }
}
