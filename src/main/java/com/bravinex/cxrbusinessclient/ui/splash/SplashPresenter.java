/*
 * Sends the splash screen's two network requests and routes each reply back to the attached view.
 * Each request turns its request bean into a JSON body, sends it through ApiClient's service, and
 * subscribes a ResponseSubscriber whose callbacks check isViewAttached first, so replies that
 * arrive after the view has detached are dropped. The village-list call also sends the app token;
 * the system-params call does not.
 */
package com.bravinex.cxrbusinessclient.ui.splash;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.V3.GetSystemParamsRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplashPresenter extends BasePresenter<SplashContract.View2> implements SplashContract.Presenter {

    @Inject
    public SplashPresenter() {
    }


    @Override
    public void requestVillageList(VillageListRequest request) {
        ResponseSubscriber<StorehouseCodeList> responseSubscriber = new ResponseSubscriber<StorehouseCodeList>(false) {
            @Override
            protected void onSuccess(StorehouseCodeList data) {
                handleStorehouseCodes(data);
            }

            protected void handleStorehouseCodes(StorehouseCodeList data) {
                if (!isViewAttached()) return;
                // A null body becomes onStatusCode(69632), so SplashActivity still moves on to
                // navigateToNextScreen instead of stopping at the splash.
                if (data != null) {
                    getView().onStorehouseCodeLoaded(data);
                } else {
                    getView().onStatusCode(69632);
                }
            }

            // onError goes to handleError and onFailure to showError; in SplashActivity both only
            // show a toast.
            @Override
            protected void onError(YCException error) {
                if (!isViewAttached()) return;
                getView().handleError(error);
            }

            @Override
            protected void onFailure(YCException error) {
                if (!isViewAttached()) return;
                getView().showError(error);
            }

            // onFinish hides loading; SplashActivity's hideLoading does nothing.
            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };

        // The body is the request bean as JSON, and the token travels as a separate argument to
        // getVillageList.
        RequestBody data = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().getVillageList(YCAppContext.getInstance2().getToken(), data)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);
    }

    @Override
    public void requestSystemParams(GetSystemParamsRequest request) {
        ResponseSubscriber<SystemParamsBean> responseSubscriber = new ResponseSubscriber<SystemParamsBean>(false) {
            @Override
            protected void onSuccess(SystemParamsBean data) {
                handleSystemParams(data);
            }

            // Unlike the village list, a null body is passed on unchanged; SplashActivity catches
            // the resulting exception while reading the log switches.
            protected void handleSystemParams(SystemParamsBean data) {
                if (!isViewAttached()) return;
                getView().onSystemParamsLoaded(data);
            }

            @Override
            protected void onError(YCException error) {
                if (!isViewAttached()) return;
                getView().handleError(error);
            }

            @Override
            protected void onFailure(YCException error) {
                if (!isViewAttached()) return;
                getView().showError(error);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };

        RequestBody data = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().getSystemParams(data)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);
    }
}
