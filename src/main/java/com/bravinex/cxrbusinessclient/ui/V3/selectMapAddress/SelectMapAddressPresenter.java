/*
 * Sends the two address requests for the map screen and passes the replies to the attached view.
 * Both methods follow one path. The request object is serialised to a JSON body and posted with
 * the "token" value from shared preferences, and the call is bound to the view's lifecycle through
 * RxTransformers.bindBaseView. A subscriber then sends success to showSearchResults or
 * showNearAddresses, errors to handleError, failures to showError, and completion to hideLoading.
 * Every callback first checks isViewAttached, because a reply can arrive after the view has gone.
 */
package com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.bean.request.CheckMapListRequest;
import com.bravinex.cxrbusinessclient.bean.request.SearchMapRequest;
import com.bravinex.cxrbusinessclient.bean.response.CheckMapLPoiListBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectMapAddressPresenter extends BasePresenter<SelectMapAddressContract.View2>
 implements SelectMapAddressContract.Presenter {

    @Inject
    public SelectMapAddressPresenter() {

    }

    @Override
    public void searchAddress(final SearchMapRequest request, final boolean searchSuccess) {
        // The searchSuccess value is captured here and passed back with the results, so the view
        // can tell which call produced them.
        ResponseSubscriber<List<CheckMapLPoiListBean>> subscriber = new ResponseSubscriber<List<CheckMapLPoiListBean>>(false) {

            @Override
            protected void onSuccess(List<CheckMapLPoiListBean> data) {
                onAddressesLoaded(data);
            }

            // Delivers the server's list as received, including null or empty lists; the view
            // decides what to do with them.
            protected void onAddressesLoaded(List<CheckMapLPoiListBean> addresses) {
                if (!isViewAttached()) return;
            getView().showSearchResults(addresses, searchSuccess);
            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()) return;
                getView().handleError(e);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()) return;
                getView().showError(e);

            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };

        // The request is sent as a JSON body built from the whole request object.
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, JsonUtils.toJson(request));

        // The token is read from shared preferences on each call, so a token updated elsewhere is
        // used by the next search.
        ApiClient.getInstance().getApiService().searchMapAddress(SharedPrefsUtil.getInstance().getString("token"),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void requestNearby(CheckMapListRequest request) {
        // Same pattern as searchAddress, but with no flag: results go to showNearAddresses, where
        // each entry carries the server's deliverability flag.
        ResponseSubscriber<List<CheckMapLPoiListBean>> subscriber = new ResponseSubscriber<List<CheckMapLPoiListBean>>(false){
            @Override
            protected void onSuccess(List<CheckMapLPoiListBean> data) {
                onAddressesLoaded(data);
            }

            protected void onAddressesLoaded(List<CheckMapLPoiListBean> addresses) {
                if (!isViewAttached()) return;
                getView().showNearAddresses(addresses);
            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()) return;
                getView().handleError(e);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()) return;
                getView().showError(e);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, JsonUtils.toJson(request));
        // Posts the reverse-geocoded POIs together with the located city to the POI-check
        // endpoint.
        ApiClient.getInstance().getApiService().checkMapPoiList(SharedPrefsUtil.getInstance().getString("token"),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
