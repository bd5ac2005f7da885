/*
 * Injects a SelectPayActivity by passing it, together with the PayPresenter provider, to
 * BaseActivityMembersInjector; injectMembers simply delegates to injectFields.
 */
package com.bravinex.cxrbusinessclient.ui.buy.pay;

import com.bravinex.baselib.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPayActivity_MembersInjector implements MembersInjector<SelectPayActivity> {
	private final Provider<PayPresenter> presenterProvider;

	public SelectPayActivity_MembersInjector(Provider<PayPresenter> presenterProvider) {
		// Checked only when assertions are enabled.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<SelectPayActivity> create(Provider<PayPresenter> presenterProvider) {
		return new SelectPayActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(SelectPayActivity instance) {
		injectFields(instance);
	}

	public void injectFields(SelectPayActivity activity) {
		// A null activity fails at once with NullPointerException instead of inside the shared
		// injector.
		if (activity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			BaseActivityMembersInjector.injectInstance(activity, presenterProvider);
		}
	}
}
