/*
 * Declares the view and presenter interfaces for map address selection. The view receives server
 * search results and nearby-address results. The presenter's searchSuccess argument is passed
 * through unchanged to showSearchResults. Both interfaces are package-private, so only this
 * package can implement them.
 */
package com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.CheckMapListRequest;
import com.bravinex.cxrbusinessclient.bean.request.SearchMapRequest;
import com.bravinex.cxrbusinessclient.bean.response.CheckMapLPoiListBean;

import java.util.List;

public class SelectMapAddressContract {
    interface View2 extends LoadingView {
        void showSearchResults(List<CheckMapLPoiListBean> addresses, boolean searchSuccess);

        void showNearAddresses(List<CheckMapLPoiListBean> addresses);
    }

    interface Presenter {
        void searchAddress(SearchMapRequest request, boolean searchSuccess);
        void requestNearby(CheckMapListRequest request);
    }
}
