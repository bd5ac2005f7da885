/*
 * Injects the presenter into LoginActivity: create() wraps a LoginPresenter provider, and
 * injectMembers refuses a null activity before handing the activity and provider to
 * BaseActivityMembersInjector.
 */
package com.bravinex.cxrbusinessclient.ui.login;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        // Checked only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<LoginActivity> create(
            Provider<LoginPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity activity) {
        // A null activity raises NullPointerException before any injection is attempted.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectInstance(activity, presenterProvider);
    }


}
