/*
 * Defines the two sides of the goods search screen: a presenter that starts product search,
 * as-you-type search and add-to-cart requests, and a view that receives their results. A presenter
 * call only starts work. The answer arrives later through a matching show method, or through the
 * status, error and loading callbacks the view inherits from LoadingView.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.ui.searchGoods.bean.RealTimeSearchRequest;
import com.bravinex.cxrbusinessclient.common.bean.GoodsListBean;
import com.bravinex.cxrbusinessclient.ui.searchGoods.bean.SearchRealTimeBean;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface SearchGoodsContract {

    /**
     * The presenter in this package sends only non-null, non-empty lists to showProducts and
     * showRealTimeResults and reports empty ones through onStatusCode. The add-to-cart result is
     * forwarded without any check.
     */
    interface View2 extends LoadingView {
        /**
         * 搜索商品
         */
        void showProducts(GoodsListBean bean);
        /**
         * 实时搜索商品
         */
        void showRealTimeResults(List<SearchRealTimeBean> list);
        /**
         * 添加到购物车
         */
        void showAddToCartResult(AddToShoppingCartBean bean, android.view.View view);
    }

    /**
     * Each method returns at once. The android View given to addToShoppingCart comes back
     * unchanged with the cart result, so the view knows which widget started the request.
     */
    interface Presenter {
        /**
         * 搜索商品
         */
        void searchProducts(String keyword, int pageIndex);
        /**
         * 实时搜索商品
         */
        void searchRealTime(RealTimeSearchRequest request);
        /**
         * 添加到购物车
         */
        void addToShoppingCart(AddToShoppingCartRequest request, android.view.View view);
    }
}
