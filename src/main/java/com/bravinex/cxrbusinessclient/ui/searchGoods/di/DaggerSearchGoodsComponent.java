/*
 * Builds the search screen's injection graph. initialize wraps a presenter factory, with nothing
 * to inject into the presenter, in the activity's members injector. inject(activity) then fills
 * the activity through that injector. build() succeeds only after appComponent(...) has been given
 * a non-null value. module(...) only rejects null and returns the builder.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.searchGoods.SearchGoodsActivity;
import com.bravinex.cxrbusinessclient.ui.searchGoods.SearchGoodsActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.searchGoods.SearchGoodsPresenter;
import com.bravinex.cxrbusinessclient.ui.searchGoods.SearchGoodsPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchGoodsComponent implements SearchGoodsComponent {

    private MembersInjector<SearchGoodsActivity> membersInjector;
    /**
     * Uses the plain factory with no caching, so each injection gets a new presenter.
     */
    private Provider<SearchGoodsPresenter> searchGoodsPresenterProvider;

    private DaggerSearchGoodsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.searchGoodsPresenterProvider = SearchGoodsPresenterFactory.create(MembersInjectors.noOp());
        // Order matters: the presenter provider must already exist when the activity injector is
        // created from it.
        this.membersInjector = SearchGoodsActivity_MembersInjector.create(searchGoodsPresenterProvider);
    }

    @Override
    public void inject(SearchGoodsActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public SearchGoodsComponent build() {
            // Calling build() without appComponent(...) throws IllegalStateException naming the
            // AppComponent class.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchGoodsComponent(this);
        }

        @Deprecated
        public Builder module(SearchGoodsModule searchGoodsModule) {
            Preconditions.checkNotNull(searchGoodsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected here rather than at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
