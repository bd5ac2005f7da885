/*
 * Defines the two sides of the payment result screen: the view shows recommended products and
 * add-to-cart results, on top of the loading and error callbacks it inherits. The presenter loads
 * recommendations and adds a product to the cart.
 */
package com.bravinex.cxrbusinessclient.ui.buy.result;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;

public interface PayResultContract {
    interface View2 extends LoadingView {
        void showRecommendList(RecommendedBean bean);

        void showAddToCartResult(AddToShoppingCartBean bean);
    }

    interface Presenter {
        void getRecommendProducts(RecommendProductListRequest request);
        void addToCart(AddToShoppingCartRequest request);
    }
}
