/*
 * Pairs the screen callbacks with the request calls that load, add, update and delete one shop
 * contact. The screen receives one callback per request, with a success flag for each write.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.update;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.AddMinePersonRequest;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ReceiverBean;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ShopPersonRequest;

/**
 *  @ Describe :   联系人
 */
public interface ReceiverUpdateContract {
    /**
     * showReceiver answers a load; each on...Success answers the matching write with whether it
     * succeeded.
     */
    interface ReceiverUpdateView extends LoadingView {
        void showReceiver(ReceiverBean receiverBean);
        void onAddSuccess(boolean isSuccess);
        void onUpdateSuccess(boolean isSuccess);
        void onDeleteSuccess(boolean isSuccess);

    }

    /**
     * Add and update both use AddMinePersonRequest, while load and delete identify the contact
     * with ShopPersonRequest.
     */
    interface ReceiverUpdateRequests {
        // 获取联系人信息
        void loadShopPerson(ShopPersonRequest request);
        // 门店联系人添加
        void addMinePerson(AddMinePersonRequest request);
        // 门店联系人修改
        void updateMinePerson(AddMinePersonRequest request);
        // 门店联系人删除
        void deleteMinePerson(ShopPersonRequest request);
    }
}
