/*
 * Pairs the two calls the splash screen makes on its presenter with the two callbacks it receives:
 * requestVillageList answers through onStorehouseCodeLoaded, and requestSystemParams through
 * onSystemParamsLoaded. Errors, loading and status codes come through LoadingView.
 */
package com.bravinex.cxrbusinessclient.ui.splash;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.V3.GetSystemParamsRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;

public class SplashContract {
    interface Presenter {
        void requestVillageList(VillageListRequest villageListRequest);

        void requestSystemParams(GetSystemParamsRequest getSystemParamsRequest);
    }

    interface View2 extends LoadingView {
        void onStorehouseCodeLoaded(StorehouseCodeList storehouseCodeList);

        void onSystemParamsLoaded(SystemParamsBean systemParamsBean);
    }
}
