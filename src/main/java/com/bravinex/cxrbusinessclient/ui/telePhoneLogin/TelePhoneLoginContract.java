/*
 * Groups the phone login screen's two interfaces: the view callbacks the presenter calls when each
 * request ends, and the requests the activity starts. Both interfaces are package-private, so only
 * this package can implement them.
 */
package com.bravinex.cxrbusinessclient.ui.telePhoneLogin;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.SendCodeRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;

public class TelePhoneLoginContract {

    /**
     * View接口
     */
    interface TelePhoneLoginView extends LoadingView {
        void saveToken(String token);

        void onSendCodeResult(boolean success);

        void setupImmersionBar();

        void login();

        void onLoginSuccess(HeaderInfo headerInfo);

        void onStorehouseListLoaded(StorehouseCodeList storehouseCodeList);

    }


    /**
     * Presenter接口
     */
    interface TelePhoneLoginPresenterApi {

        /**
         * The activity passes the device id from DeviceIdUtils as mac.
         */
        void login(String username, String password, String phoneVersion,String mac);

        void sendCode(SendCodeRequest request);

        void loadHeaderInfo();

        void loadVillageList(VillageListRequest request);//获取配送范围
    }

}
