/*
 * Couples a presenter that loads shop info with a LoadingView whose openApplyBusiness receives the
 * GetShopInfoResponse.
 */
package com.bravinex.cxrbusinessclient.ui.businessCommitResult;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.response.GetShopInfoResponse;

public class BusinessCommitContract {


    interface Presenter {

        void loadShopInfo();
    }


    interface View2 extends LoadingView {

        void openApplyBusiness(GetShopInfoResponse getShopInfoResponse);
    }
}
