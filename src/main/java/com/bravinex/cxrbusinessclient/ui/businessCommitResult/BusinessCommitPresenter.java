/*
 * Fetches the current shop's information for the submission-result screen and hands it to the
 * view. loadShopInfo builds a ResponseSubscriber, then subscribes it to getShopInfo with
 * YCAppContext's token, composed through RxTransformers.bindBaseView(this). The subscriber sends
 * the response to openApplyBusiness, errors to handleError, failures to showError and the finish
 * signal to hideLoading.
 */
package com.bravinex.cxrbusinessclient.ui.businessCommitResult;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.GetShopInfoResponse;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

public class BusinessCommitPresenter extends BasePresenter<BusinessCommitContract.View2> implements BusinessCommitContract.Presenter {

    @Inject
    public BusinessCommitPresenter() {
    }

    @Override
    public void loadShopInfo() {
        // All four callbacks check isViewAttached first, so a reply that arrives after the view
        // has detached is dropped without touching it.
        ResponseSubscriber<GetShopInfoResponse> subscriber = new ResponseSubscriber<GetShopInfoResponse>() {
            @Override
            protected void onSuccess(GetShopInfoResponse data) {
                onResult(data);
            }

            protected void onResult(GetShopInfoResponse getShopInfoResponse) {
                if (!isViewAttached()) {
                    return;
                }
                getView().openApplyBusiness(getShopInfoResponse);
            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(e);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(e);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        // Only the token is passed; nothing from the view goes into this request.
        ApiClient.getInstance().getApiService().getShopInfo(YCAppContext.getInstance2().getToken())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
