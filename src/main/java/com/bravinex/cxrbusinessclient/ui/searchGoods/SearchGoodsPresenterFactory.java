/*
 * Supplies SearchGoodsPresenter for injection. Each get() builds a fresh presenter and runs the
 * given members injector on it, so no two injections share a presenter.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class SearchGoodsPresenterFactory implements Factory<SearchGoodsPresenter> {
    private final MembersInjector<SearchGoodsPresenter> membersInjector;

    public SearchGoodsPresenterFactory(MembersInjector<SearchGoodsPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SearchGoodsPresenter get() {
        return newInstance();
    }


    public SearchGoodsPresenter newInstance() {
        // The new presenter is handed to injectMembers, and the instance it returns is given to
        // the caller.
        return MembersInjectors.injectMembers(membersInjector, new SearchGoodsPresenter());
    }

    public static Factory<SearchGoodsPresenter> create(MembersInjector<SearchGoodsPresenter> membersInjector) {
        return new SearchGoodsPresenterFactory(membersInjector);
    }
}
