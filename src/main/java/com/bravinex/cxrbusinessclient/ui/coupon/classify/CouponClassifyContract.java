/*
 * Declares the two halves of the coupon product screen. The presenter takes requests for
 * categories, products and add-to-cart, and reports back through the view callbacks. The
 * add-to-cart call carries the tapped View, so the result can be animated from it.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.classify;

import android.view.View;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassIfyTabListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassifyProductRequest;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassifyTabRequest;

import java.util.List;

public interface CouponClassifyContract {
    interface View2 extends LoadingView{

        //展示商品分类
        void showTabs(List<CouponClassIfyTabListBean> list);

        //展示商品
        void showProducts(RecommendedBean recommendedBean);

        //加入购物车结果返回
        void onAddToCartResult(AddToShoppingCartBean result,View view);
    }

    interface Presenter{

        void loadTabs(CouponClassifyTabRequest tabRequest);

        void loadProducts(CouponClassifyProductRequest couponClassifyProductRequest);

        /**
         * The activity passes the tapped item view here and gets it back in onAddToCartResult,
         * where it starts the fly-to-cart animation.
         */
        void addToCart(AddToShoppingCartRequest bean, View view);
    }
}
