/*
 * Builds the PayComponent. initialize creates a PayPresenter factory with a no-op members injector
 * and wraps it in the SelectPayActivity injector, and inject passes each activity to that
 * injector. The factory holds no cached instance, so each injection gets a new presenter.
 */
package com.bravinex.cxrbusinessclient.ui.buy.pay.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.buy.pay.PayPresenter;
import com.bravinex.cxrbusinessclient.ui.buy.pay.PayPresenter_Factory;
import com.bravinex.cxrbusinessclient.ui.buy.pay.SelectPayActivity;
import com.bravinex.cxrbusinessclient.ui.buy.pay.SelectPayActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayComponent implements PayComponent{
	private Provider<PayPresenter> payPresenterProvider;

	private MembersInjector<SelectPayActivity> selectPayActivityInjector;

	private DaggerPayComponent(Builder builder) {
		assert builder !=null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		// With the no-op injector, the presenter gets no field injection after construction.
		this.payPresenterProvider =PayPresenter_Factory.create(MembersInjectors.<PayPresenter>noOp());

		this.selectPayActivityInjector =SelectPayActivity_MembersInjector.create(payPresenterProvider);
	}

	@Override
	public void inject(SelectPayActivity activity) {
		selectPayActivityInjector.injectMembers(activity);
	}

	public static final class Builder {
		private AppComponent appComponent;

		private Builder() {}

		public PayComponent build() {
			// build fails unless appComponent was set, while calling payModule is optional.
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerPayComponent(this);
		}

		// PayModule provides nothing, so the argument is only checked for null
		@Deprecated
		public Builder payModule(PayModule payModule) {
			 Preconditions.checkNotNull(payModule);
			return this;
		}

		/**
		 * A null component throws here rather than at build time.
		 */
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent =  Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
