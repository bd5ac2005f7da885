/*
 * Supplies PayPresenter instances: each get builds a new presenter with its no-argument
 * constructor, runs the given members injector on it, and then returns it.
 */
package com.bravinex.cxrbusinessclient.ui.buy.pay;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayPresenter_Factory implements Factory<PayPresenter>{
	private final MembersInjector<PayPresenter> membersInjector;

	public PayPresenter_Factory(MembersInjector<PayPresenter> membersInjector) {
		// This null check runs only when Java assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	@Override
	public PayPresenter get() {
		return createInstance();
	}

	public PayPresenter createInstance() {
		return MembersInjectors.injectMembers(membersInjector, new PayPresenter());
	}

	public static Factory<PayPresenter> create(MembersInjector<PayPresenter> membersInjector) {
		return new PayPresenter_Factory(membersInjector);
	}
}
