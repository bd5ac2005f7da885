/*
 * Declares the contract between the category-content screen and its presenter: the presenter loads
 * goods and adds items to the shopping cart, and the view receives each result.
 */
package com.bravinex.cxrbusinessclient.ui.classify.inner;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.GoodsListBean;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassifyGoodListRequest;

/**
 * 1: 分类内容页面对应接口
 */

public interface ClassifyInnerContract {
    //分类内容页面对应View
    interface View2 extends LoadingView {
        /**
         * Receives only a non-empty goods list. The presenter sends a null or empty result to
         * onStatusCode instead.
         */
        void showGoodsList(GoodsListBean goodListBean);

        void loadGoodsList();

        /**
         * Receives the server's response once an add-to-cart request succeeds.
         */
        void showAddToCartResult(AddToShoppingCartBean response);
    }

    interface Presenter {
        //获取商品列表
        void loadGoods(ClassifyGoodListRequest request);

        void addToShoppingCart(AddToShoppingCartRequest request);
    }
}
