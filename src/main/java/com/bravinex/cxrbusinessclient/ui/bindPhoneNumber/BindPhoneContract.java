/*
 * Pairs the requests the phone-binding screen sends with the callbacks its results return through.
 * The activity calls Presenter methods and implements View2, and the presenter invokes View2
 * methods to report each outcome back to the screen.
 */
package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.SendCodeRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.BindWxPhoneBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;

/**
 * Desc：登陆契约
 */
public class BindPhoneContract {
    /**
     * Implemented by BindPhoneLoginActivity; it extends LoadingView, so implementers take on that
     * interface's methods as well.
     */
    interface View2 extends LoadingView {

        void onCityInfo(String cxrCityCode);

        void onSendCodeResult(boolean isSuccess);

        void onLoginSuccess(HeaderInfo headerInfo);

        void setupImmersionBar();

        void login();

        void onStorehouseCodeList(StorehouseCodeList storehouseCodeList);

        void onBindWxPhoneResult(BindWxPhoneBean booble);
    }

    interface Presenter {

        void sendVerifyCode(SendCodeRequest getVerifyCodeRequest);

        void queryVillages(VillageListRequest closeVillageRequest);

        /**
         * codeOrPassword carries whatever the second input field holds; the activity passes it
         * trimmed.
         */
        void bindPhone(String wxToken,String phone,String codeOrPassword);

        void fetchCityInfo();

        void bindWxPhone(String wxToken,String deviceId,String clientInfo);

    }
}
