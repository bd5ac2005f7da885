/*
 * Sends the order-list, receipt-confirmation and replay requests for the order screen and passes
 * each response back to the attached view. Each method serializes its request object to JSON and
 * posts it through the shared ApiClient service, together with the token from the app context. It
 * binds the Observable to this presenter with RxTransformers.bindBaseView before subscribing. Each
 * ResponseSubscriber splits the outcome into onSuccess, onError, onFailure and onFinish. Every one
 * of those branches checks isViewAttached before touching the view, so a response that arrives
 * after the view has gone is dropped.
 */
package com.bravinex.cxrbusinessclient.ui.order.inner;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderListBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderListRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderInnerPresenter extends BasePresenter<OrderInnerContract.View2> implements OrderInnerContract.Presenter {

    @Inject
    public OrderInnerPresenter() {
    }

    /*
     * 查询订单列表
     * */
    @Override
    public void loadOrderList(OrderListRequest request) {
        // Serializes the whole request to JSON text and wraps it as a request body with media type
        // application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        // The app token goes as the first argument of queryOrderList. bindBaseView ties the stream
        // to this presenter before the subscriber is attached.
        ApiClient.getInstance().getApiService()
                .queryOrderList(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<OrderListBean>(isAttached()) {
                    @Override
                    protected void onSuccess(OrderListBean orderListBean) {
                        handleOrderList(orderListBean);
                    }

                    // A null bean and a bean with zero records get the same treatment: both send
                    // status 69632 to onStatusCode and return. Only a list with at least one
                    // record reaches showOrderList. For example, 0 records gives
                    // onStatusCode(69632), and 3 records gives showOrderList.
                    protected void handleOrderList(OrderListBean orderListBean) {
                        // Checked again here because the response can arrive after the view has
                        // detached.
                        if(!isViewAttached())return;
                        if(null == orderListBean){
                            getView().onStatusCode(69632);
                            return;
                        }
                        if(orderListBean.getRecords().size() == 0){
                            getView().onStatusCode(69632);
                            return;
                        }
                        getView().showOrderList(orderListBean);
                    }

                    // Errors and failures go to two different view methods, handleError and
                    // showError. Which of the two fires is decided inside ResponseSubscriber.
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

                    // Hides the loading indicator once the call ends, but only while the view is
                    // still attached.
                    @Override
                    protected void onFinish() {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                    }
                });
    }


    /*
     * 订单详情
     * */
    @Override
    public void loadOrderDetail(OrderDetailRequest request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        // Posts the serialized OrderDetailRequest to confirmReceipt; the view learns the Boolean
        // outcome through onReceiveConfirmed.
        ApiClient.getInstance().getApiService()
                .confirmReceipt(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<Boolean>(true) {
                    @Override
                    protected void onSuccess(Boolean success) {
                        handleReceiveConfirmed(success);
                    }

                    protected void handleReceiveConfirmed(Boolean success) {
                        if(!isViewAttached())return;
                        // The Boolean is passed on exactly as received, with no check of its
                        // value.
                        getView().onReceiveConfirmed(success);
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
                });
    }


    @Override
    public void replayOrder(ReplayOrderRequest request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        // Same pipeline as the calls above, but against replayOrder. The ReplayOrderBean reaches
        // showReplayResult with no null or empty check, unlike the order list.
        ApiClient.getInstance().getApiService()
                .replayOrder(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<ReplayOrderBean>(true) {
                    @Override
                    protected void onSuccess(ReplayOrderBean replayOrder) {
                        handleReplayResult(replayOrder);
                    }

                    protected void handleReplayResult(ReplayOrderBean replayOrder) {
                        if(!isViewAttached())return;
                        getView().showReplayResult(replayOrder);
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
                });
    }
}
