/*
 * Declares the two sides of the goods detail screen with signatures only. GoodsDetailView extends
 * LoadingView and receives goods detail, cart, share, message, service group and check-list
 * results. GoodsDetailPresenter declares the calls that start each request.
 */
package com.bravinex.cxrbusinessclient.ui.goodsDetail1;

import android.view.View;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddCheckListRequest;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetServiceGroupIdRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetShareContentBean;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.ShareContentMessage;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetServiceGroupId;
import com.bravinex.cxrbusinessclient.bean.response.V3.GoodDetail3Bean;

/**
 * Contract between the goods detail screen and its presenter.
 */
public class GoodsDetailContract {

    public interface GoodsDetailView extends LoadingView {
        void showGoodsDetail(GoodDetail3Bean goodsDetail);

        /**
         * The View parameter has the same type as the one taken by addToShoppingCart, so a
         * presenter can pass that same view back along with the result.
         */
        void showAddToCartResult(AddToShoppingCartBean cartBean, View fromView);

        void showShareContent(ShareContentMessage message);

        void showMessage(String url);

        void showServiceGroupId(GetServiceGroupId serviceGroupId);

        void setCheckListVisible(boolean isChecked);

        void setLoadingVisible(boolean isCheck);
    }

    public interface GoodsDetailPresenter {
        void getGoodsDetail(String skuId, String code);

        void addToShoppingCart(AddToShoppingCartRequest bean, View view);

        void getShareContent(GetShareContentBean bean);

        /**
         * Takes the same GetShareContentBean as getShareContent. The two differ only by name here,
         * so read the implementing presenter before using one in place of the other.
         */
        void sendShareContent(GetShareContentBean bean);

        void getServiceGroupId(GetServiceGroupIdRequest request);

        void addCheckList(AddCheckListRequest request);

        /**
         * Reuses AddCheckListRequest, so a single request type serves both adding to and removing
         * from the check list.
         */
        void removeCheckList(AddCheckListRequest request);
    }
}
