package com.bravinex.cxrbusinessclient.ui.searchGoods;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.e;

/**
 * Each b() call builds a new SearchGoodsPresenter, so no instance is shared between injections.
 */
public final class SearchGoodsPresenterFactory implements e<SearchGoodsPresenter> {
    private final MembersInjector<SearchGoodsPresenter> membersInjector;

    public SearchGoodsPresenterFactory(MembersInjector<SearchGoodsPresenter> membersInjector) {
        // assert runs only with assertions enabled. Otherwise a null injector is accepted here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SearchGoodsPresenter b() {
        return newInstance();
    }


    /**
     * Members are injected after construction, through the supplied injector.
     */
    public SearchGoodsPresenter newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new SearchGoodsPresenter());
    }

    public static e<SearchGoodsPresenter> create(MembersInjector<SearchGoodsPresenter> membersInjector) {
        return new SearchGoodsPresenterFactory(membersInjector);
    }
}
