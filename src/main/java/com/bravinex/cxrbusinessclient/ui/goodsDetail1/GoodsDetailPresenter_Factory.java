/*
 * Supplies GoodsDetailPresenter instances. get builds a fresh presenter with new and runs the
 * stored members injector over it, so every call returns a separate object;
 * DaggerGoodsDetailComponent passes a no-op injector.
 */
package com.bravinex.cxrbusinessclient.ui.goodsDetail1;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
    private final MembersInjector<GoodsDetailPresenter> membersInjector;

    public GoodsDetailPresenter_Factory(MembersInjector<GoodsDetailPresenter> membersInjector) {
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
    }

    public GoodsDetailPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new GoodsDetailPresenter());
    }

    public static Factory<GoodsDetailPresenter> create(MembersInjector<GoodsDetailPresenter> membersInjector) {
        return new GoodsDetailPresenter_Factory(membersInjector);
    }
}
