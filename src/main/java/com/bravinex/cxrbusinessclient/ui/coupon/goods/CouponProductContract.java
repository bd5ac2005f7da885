/*
 * Declares both sides of the coupon product screen. The presenter loads a page of products and
 * adds items to the cart; the view, which extends LoadingView, receives the product page and the
 * add-to-cart result together with the view that started it.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.goods;

import android.view.View;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponProductRequest;

public interface CouponProductContract {
    interface CouponProductContractPresenter {
        void loadProducts(CouponProductRequest request);

        void addToCart(AddToShoppingCartRequest request, View view);
    }

    interface CouponProductContractView extends LoadingView {
        void showCouponProducts(RecommendedBean bean);

        void showAddToCartResult(AddToShoppingCartBean bean, View v);
    }
}
