/*
 * Declares the presenter and view roles for the make-order screen. The presenter loads a page of
 * recommended products and adds single items to the cart. The view, which extends LoadingView,
 * receives the product page and the add-to-cart result.
 */
package com.bravinex.cxrbusinessclient.ui.buy.makeOrder;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;

public interface MakeOrderContract {
    interface Presenter{
        /**
         * The request carries the page, size, sort and storehouse fields that MakeOrderActivity
         * fills before each call.
         */
        void loadRecommendedProducts(RecommendProductListRequest request);

        void addToCart(AddToShoppingCartRequest request);
    }

    interface View2 extends LoadingView{
        /**
         * The view receives the whole RecommendedBean, whose next value drives paging.
         */
        void showRecommendedProducts(RecommendedBean products);
        void showAddToCartResult(AddToShoppingCartBean response);
    }
}
