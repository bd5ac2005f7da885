/*
 * Declares the two sides of the main screen's presenter-view pair: the presenter takes request
 * objects and the view receives their results, with loading and error callbacks inherited from
 * LoadingView and the base Presenter.
 */
package com.bravinex.cxrbusinessclient.ui.main;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.ApkInfoRequest;
import com.bravinex.cxrbusinessclient.bean.request.ShoppingCartCountRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.ShopCartCountBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;

public class MainContract {

    interface View extends LoadingView {

        void showApkInfo(final Object info);


        void showShopCartCount(ShopCartCountBean bean);

        void showVillageList(StorehouseCodeList villageList, int title);

        void onRequestFinished();

    }


    interface Presenter extends com.bravinex.baselib.base.Presenter {

        void requestApkInfo(ApkInfoRequest params);

        void requestShoppingCartCount(ShoppingCartCountRequest request);

        /**
         * MainPresenter passes the int back unchanged to showVillageList.
         */
        void requestVillageList(VillageListRequest request, int title);
    }
}
