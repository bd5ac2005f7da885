/*
 * Fetches the current user's receivers with the app token and reports the outcome to the attached
 * view. loadReceivers builds a ResponseSubscriber whose callbacks send a non-empty list to
 * showReceivers, a null or empty one to onStatusCode, errors and failures to the two error
 * methods, and completion to hideLoading. Each callback returns early when no view is attached,
 * since the response can arrive after the view is gone.
 */
package com.bravinex.cxrbusinessclient.ui.receiver;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ReceiverBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

public class ReceiverListPresenter extends BasePresenter<ReceiverContract.ReceiverView> implements ReceiverContract.Presenter {
    @Inject
    public ReceiverListPresenter() {
    }

    @Override
    public void loadReceivers() {
        // isAttached() is read once here, when the request starts, and passed to the subscriber;
        // the view sets the flag just before each load.
        ResponseSubscriber subscriber = new ResponseSubscriber(isAttached()) {
            @Override
            protected void onSuccess(Object o) {
                // The untyped response is cast to List and handed on as the receivers.
                onReceivers((List) o);
            }

            protected void onReceivers(List<ReceiverBean> data) {
                if (!isViewAttached()) {
                    return;
                }
                // 69632: status code for an empty receiver list
                if(data==null){
                    getView().onStatusCode(69632);
                    return;
                }

                if(data.size()==0){
                    getView().onStatusCode(69632);
                    return;
                }
                getView().showReceivers(data);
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
                // Stops the pull-to-refresh indicator through hideLoading.
                getView().hideLoading();
            }
        };
        ApiClient.getInstance()
                .getApiService()
                .getReceivers(YCAppContext.getInstance().getToken())
                .compose(RxTransformers.bindBaseView(ReceiverListPresenter.this))
                .subscribe(subscriber);
    }
}
