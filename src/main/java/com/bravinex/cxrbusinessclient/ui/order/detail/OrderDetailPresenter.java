/*
 * Runs the five network actions of the order-detail screen: fetching an order's detail, cancelling
 * an order, the cancel-pay request, confirming receipt and placing an order again. Each action
 * follows one path. It serializes the request bean to JSON, sends it with the current user token
 * through the shared API service, applies the base transformer bound to this presenter, then
 * routes the result to one view callback. Every callback first checks isViewAttached, so a reply
 * that arrives after the view has detached is dropped. Only getOrderDetail builds its subscriber
 * with the no-argument ResponseSubscriber constructor; the other four pass true.
 */
package com.bravinex.cxrbusinessclient.ui.order.detail;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.order.bean.CancelPayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.PayOrderCheckBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no fields of its own; the view comes from BasePresenter. Each call starts its own request,
 * so two quick calls give two requests and two separate sets of callbacks.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View2> implements OrderDetailContract.Presenter {

    @Inject
    public OrderDetailPresenter() {
    }

    @Override
    public void getOrderDetail(OrderDetailRequest request) {
        // The request bean becomes a JSON body of media type application/json; the token is passed
        // as a separate argument to the API call, not inside this JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        // The chain is built first and the subscriber attached last, so the transformer from
        // bindBaseView is in place before any callback can run.
        ApiClient.getInstance()
                .getApiService()
                .getOrderDetail(YCAppContext.getInstance2().getToken(), body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<OrderDetailBean>() {
                    @Override
                    protected void onSuccess(OrderDetailBean bean) {
                        // Same guard as every other callback here: a reply can come back after the
                        // screen has gone, and the view methods must not be called then.
                        if (!isViewAttached()) {
                            return;
                        }
                        // The bean goes to the view unchanged; this presenter neither reads nor
                        // checks any field of it.
                        getView().showOrderDetail(bean);
                    }

                    // Keep the split: onError goes to handleError and onFailure goes to
                    // showError, and the view treats them differently.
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
                });
    }

    /**
     * Cancels an order. The server's Boolean reply goes straight to showApplyRefundResult, so a
     * false reply reaches the view as an ordinary result rather than through handleError or
     * showError.
     */
    @Override
    public void cancelOrder(CancelPayOrderRequest request) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService()
                .cancelOrder(YCAppContext.getInstance2().getToken(), body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<Boolean>(true) {
                    @Override
                    protected void onSuccess(Boolean bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showApplyRefundResult(bean);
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
                });
    }

    /**
     * Posts the cancel request body to the checkPayOrder endpoint and hands the returned
     * PayOrderCheckBean to showPayOrderCheck; the view decides the next step from that bean.
     */
    @Override
    public void cancelPayOrder(CancelPayOrderRequest request) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance()
                .getApiService()
                .checkPayOrder(YCAppContext.getInstance2().getToken(), body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<PayOrderCheckBean>(true) {
                    @Override
                    protected void onSuccess(PayOrderCheckBean bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showPayOrderCheck(bean);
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
                });
    }

    /**
     * Confirms receipt with an OrderDetailRequest body, the same request type getOrderDetail
     * sends; the Boolean reply goes to showConfirmReceiptResult unchanged.
     */
    @Override
    public void confirmReceipt(OrderDetailRequest request) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance()
                .getApiService()
                .confirmReceipt(YCAppContext.getInstance2().getToken(), body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<Boolean>(true) {
                    @Override
                    protected void onSuccess(Boolean bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showConfirmReceiptResult(bean);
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
                });
    }

    /**
     * Asks the server to place the order again and passes the ReplayOrderBean to showReplayResult.
     * Errors follow the same handleError and showError split as the other actions.
     */
    @Override
    public void replayOrder(ReplayOrderRequest request) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService()
                .replayOrder(YCAppContext.getInstance2().getToken(), body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<ReplayOrderBean>(true) {
                    @Override
                    protected void onSuccess(ReplayOrderBean replayOrderBean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showReplayResult(replayOrderBean);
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
                });
    }
}
