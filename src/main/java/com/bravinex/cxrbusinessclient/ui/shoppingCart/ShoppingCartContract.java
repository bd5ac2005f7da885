/*
 * Pairs the shopping cart screen's view callbacks with the presenter operations that trigger them.
 * Each Presenter call sends one request and answers through the matching View2 method. Most
 * endpoints return only a success flag, so the result methods also receive the sku id, quantity,
 * checked state or delete mode from the original call. That tells the view which rows to update.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.CartMoneyComputeRequest;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.DeleteShoppingCartRequest;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.Money;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ShoppingCartBean;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ShoppingCartListRequest;

import java.util.List;

public class ShoppingCartContract {
    interface View2 extends LoadingView {
        /**
         * skuId comes from the add request, not from the response.
         */
        void showAddToCartResult(AddToShoppingCartBean addToShoppingCartBean, String skuId);
        // 购物车car列表结果
        void showCartList(ShoppingCartBean shoppingCartBean);
        // 删除操作结果
        void showDeleteResult(boolean success, List<String> skuIds, boolean isDeleteLoseItem);
        // 更新操作结果
        void showUpdateCartResult(boolean success, String skuId);
        // 选择和取消选择某单个item结果
        void showToggleCheckedResult(boolean success, String skuId, boolean checked);
        // 更新某一item数量
        void showUpdateCartNumResult(boolean success, String skuId, int num);

        /**
         * checked echoes the value passed to toggleAllChecked, because the endpoint returns only a
         * flag.
         */
        void showToggleAllResult(boolean success, boolean checked);

        /**
         * isRefresh is the flag given to computeMoney, which the presenter also uses when it
         * creates that call's response subscriber.
         */
        void showMoney(Money money, boolean isRefresh);

        void showRecommendProducts(RecommendedBean recommendedBean);
    }

    interface Presenter {
        void loadCartList(ShoppingCartListRequest shoppingCartListRequest);

        void addToCart(AddToShoppingCartRequest addToShoppingCartRequest);

        void updateCartItem(AddToShoppingCartRequest addToShoppingCartRequest);

        void updateCartItemNum(AddToShoppingCartRequest updateShoppingCartNum);

        void deleteCartItems(DeleteShoppingCartRequest deleteShoppingCartRequest, boolean isDeleteLoseItem);

        /**
         * isRefresh is handed back unchanged through showMoney.
         */
        void computeMoney(CartMoneyComputeRequest cartMoneyComputeRequest, boolean isRefresh);

        void toggleChecked(String skuId, boolean ifCheked);

        void toggleAllChecked(boolean ifCheked);

        void loadRecommendProducts(RecommendProductListRequest recommendProductListRequest);
      }
}
