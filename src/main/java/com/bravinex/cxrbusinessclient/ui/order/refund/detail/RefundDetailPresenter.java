/*
 * Sends refund-detail and service-group-id lookups to the API service and passes each result to
 * the bound View2. Each request method turns its request object into JSON, posts it with the
 * current token from YCAppContext, composes the call with RxTransformers.bindBaseView(this) and
 * subscribes with an anonymous ResponseSubscriber. Every callback in those subscribers first
 * checks isViewAttached() and returns early when no view is attached, so a response that arrives
 * after the view detaches is dropped. Success goes to a show method, onError to handleError,
 * onFailure to showError and onFinish to hideLoading.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.detail;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.GetServiceGroupIdRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetServiceGroupId;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundOrderDetailBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class RefundDetailPresenter extends BasePresenter<RefundDetailContract.View2> implements RefundDetailContract.Presenter {
    @Inject
    public RefundDetailPresenter() {
    }

    @Override
    public void requestRefundDetail(OrderDetailRequest request) {
        // The body is the JSON form of the whole request object, sent with an application/json
        // media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        // The token is read at call time, so a token that changes between calls is used by the
        // next request.
        ApiClient.getInstance().getApiService().getRefundOrderDetail(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The cast assumes this endpoint delivers a RefundOrderDetailBean; any
                        // other type throws ClassCastException here.
                        handleRefundDetail((RefundOrderDetailBean) o);
                    }

                    protected void handleRefundDetail(RefundOrderDetailBean refundOrderDetailBean) {
                        if (!isViewAttached())
                            return;
                        getView().showRefundDetail(refundOrderDetailBean);
                    }

                    // onError and onFailure reach different view methods, handleError and
                    // showError, so the view can treat the two kinds of YCException differently.
                    @Override
                    protected void onError(YCException e) {
                        if (!isViewAttached())
                            return;
                        getView().handleError(e);
                    }

                    @Override
                    protected void onFailure(YCException e) {
                        if (!isViewAttached())
                            return;
                        getView().showError(e);
                    }

                    @Override
                    protected void onFinish() {
                        // hideLoading is tied only to onFinish, not to the success or error
                        // callbacks.
                        if (!isViewAttached())
                            return;
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void requestServiceGroupId(GetServiceGroupIdRequest getServiceGroupIdRequest) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(getServiceGroupIdRequest));
        ApiClient.getInstance().getApiService().getServiceGroupId(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber(isAttached()) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The cast assumes this endpoint delivers a GetServiceGroupId; any other
                        // type throws ClassCastException here.
                        handleServiceGroupId((GetServiceGroupId) o);
                    }

                    protected void handleServiceGroupId(GetServiceGroupId mResponse) {
                        if (!isViewAttached())
                            return;
                        getView().showServiceGroupId(mResponse);
                    }

                    @Override
                    protected void onError(YCException e) {
                        if (!isViewAttached())
                            return;
                        getView().handleError(e);
                    }

                    @Override
                    protected void onFailure(YCException e) {
                        if (!isViewAttached())
                            return;
                        getView().showError(e);
                    }

                    @Override
                    protected void onFinish() {
                        if (!isViewAttached())
                            return;
                        getView().hideLoading();
                    }
                });

    }
}
