/*
 * Fetches the current shop's info for the view. loadShopInfo builds a ResponseSubscriber whose
 * success, error, failure and finish callbacks forward to the view. It then requests getShopInfo
 * with the app's token, composes the stream with bindBaseView(this) and subscribes. Every callback
 * first checks isViewAttached, so a detached view receives nothing.
 */
package com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.GetShopInfoResponse;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

public class UpdateSalesroomMessagePresenter extends BasePresenter<UpdateSalesroomContract.View2> implements UpdateSalesroomContract.Presenter {

    @Inject
    public UpdateSalesroomMessagePresenter() {

    }

    @Override
    public void loadShopInfo() {
        ResponseSubscriber<GetShopInfoResponse> subscriber = new ResponseSubscriber<GetShopInfoResponse>() {
            @Override
            protected void onSuccess(GetShopInfoResponse data) {
                handleShopInfo(data);
            }

            protected void handleShopInfo(GetShopInfoResponse response) {
                // The response can arrive after the activity has gone; without this check
                // getView() would be used on a detached view.
                if (!isViewAttached()) {
                    return;
                }
                getView().showShopInfo(response);
            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()) {
                    return;
                }
                // onError goes to handleError and onFailure to showError, so the view can treat
                // the two cases differently.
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

        // Each call starts a new request and nothing cancels an earlier one here. Repeated taps
        // can therefore produce overlapping requests, and each of them calls showShopInfo.
        ApiClient.getInstance().getApiService().getShopInfo(
                YCAppContext.getInstance().getToken())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
