/*
 * Pairs the view and presenter interfaces for the shop-info screen: a presenter's loadShopInfo
 * call ends in the view's showShopInfo with the fetched response.
 */
package com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.response.GetShopInfoResponse;

public class UpdateSalesroomContract {
    interface View2 extends LoadingView {
        /**
         * 显示门店信息
         */
        void showShopInfo(GetShopInfoResponse response);
    }

    interface Presenter {
        void loadShopInfo();
    }
}
