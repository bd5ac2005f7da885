/*
 * Declares the login screen's view callbacks and presenter requests; in LoginPresenter, each
 * request reports success through exactly one View2 method.
 */
package com.bravinex.cxrbusinessclient.ui.login;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;

/**
 * 类描述: 登陆
 */
public class LoginContract {
    /**
     * Holds the success callbacks of the login chain, one for each presenter request.
     */
    interface View2 extends LoadingView {
        void onLoginSuccess(String token);

        void onWxTokenReceived(String token);

        void showHeaderInfo(HeaderInfo headerInfo);

        void showStorehouseCodes(StorehouseCodeList storehouseCodeList);
    }

    interface Presenter {

        /**
         * LoginPresenter sends the first argument as username and the third as deviceVersion.
         */
        void login(String username,String password,String deviceType);

        void requestWxToken(String code);

        void loadHeaderInfo();

        void loadVillageList(VillageListRequest request);


    }
}
