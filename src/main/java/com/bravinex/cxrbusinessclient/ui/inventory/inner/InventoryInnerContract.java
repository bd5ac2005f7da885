package com.bravinex.cxrbusinessclient.ui.inventory.inner;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.GoodsListBean;
import com.bravinex.cxrbusinessclient.ui.inventory.bean.InventoryGoodsListRequest;

/**
 * Pairs the inner goods list's view and presenter: the view issues list requests and shows goods
 * or cart results, and the presenter loads goods and adds to cart.
 */
public interface InventoryInnerContract {
    // UI 层 接口,用于View层与Presenter交互
    interface View2 extends LoadingView {
        /*显示商品*/
        void showGoods(GoodsListBean data);
        /**显示加入购物车结果*/
        void showAddToCartResult(AddToShoppingCartBean bean);
        /**
         * The view builds the request from its own paging state and passes it to the presenter.
         */
        void loadGoodsList();
    }

    // 作为 Presenter 层 接口
    interface Presenter {
        void loadGoods(InventoryGoodsListRequest request);
        void addToCart(AddToShoppingCartRequest request);

    }
}
