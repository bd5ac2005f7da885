/*
 * Sends a pre-pay order request to the server and routes the outcome back to the attached view.
 * prePay serializes the request to JSON and posts it with the stored token. It binds the stream to
 * this presenter through RxTransformers.bindBaseView, then subscribes a ResponseSubscriber whose
 * callbacks forward success, error, failure and finish to the view.
 */
package com.bravinex.cxrbusinessclient.ui.buy.commit;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PrePayBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PrePayOrderRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PrePayPresenter extends BasePresenter<BuyCommitContract.View2> implements BuyCommitContract.Presenter {

    @Inject
    public PrePayPresenter() {
    }

    @Override
    public void prePay(PrePayOrderRequest request) {
        // The body is the JsonUtils form of the request object, so the request's fields define the
        // payload sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService()
                .prePayOrder(YCAppContext.getInstance2().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<PrePayBean>(true){

                    @Override
                    protected void onSuccess(PrePayBean bean) {
                        handlePrePay(bean);
                    }

                    protected void handlePrePay(PrePayBean bean){
                        // Every callback checks isViewAttached first, so a response that arrives
                        // after the view has detached is dropped instead of reaching getView.
                        if(!isViewAttached()){
                            return;
                        }
                        getView().showPrePay(bean);
                    }

                    @Override
                    protected void onError(YCException e) {
                        if(!isViewAttached()){
                            return;
                        }
                        // Errors go to handleError, while failures below go to showError, so the
                        // view can treat the two kinds differently.
                        getView().handleError(e);
                    }

                    @Override
                    protected void onFailure(YCException e) {
                        if(!isViewAttached()){
                            return;
                        }
                        getView().showError(e);
                    }

                    @Override
                    protected void onFinish() {
                        if(!isViewAttached()){
                            return;
                        }
                        // The view's loading state is cleared when the subscriber reports that it
                        // has finished.
                        getView().hideLoading();
                    }
                });
    }
}
