/*
 * Declares the contract for the home recommendation screen: the view shows a page of
 * recommendations and an add-to-cart result, and the presenter sends the matching requests.
 */
package com.bravinex.cxrbusinessclient.ui.home.inner;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;

public interface HomeInnerContract {

    interface View2 extends LoadingView{

        /**
         * Called with each page of recommendations; the view decides whether to replace or append.
         */
        void showRecommendList(RecommendedBean recommendedBean);
        //购物车增加把
        void  showAddToCartResult(AddToShoppingCartBean addToShoppingCartBean);
    }

    interface Presenter{
        void requestRecommendList(RecommendProductListRequest request);
        void addToShoppingCart(AddToShoppingCartRequest request);
    }
}
