/*
 * Fetches the refundable products of an order and passes them to the bound View2. loadProducts
 * wraps the order id in an OrderDetailRequest, posts it as JSON with the current token, composes
 * the call with RxTransformers.bindBaseView(this) and subscribes with an anonymous
 * ResponseSubscriber. Each callback returns early when no view is attached. Otherwise success goes
 * to showProducts, onError to handleError, onFailure to showError and onFinish to hideLoading.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.select;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundSelectProductListBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class RefundSelectPresenter extends BasePresenter<RefundSelectContract.View2> implements RefundSelectContract.Presenter {
    @Inject
    public RefundSelectPresenter() {
    }

    @Override
    public void loadProducts(String orderId) {
        // Only orderId is set on the request; other fields of OrderDetailRequest keep their
        // defaults.
        OrderDetailRequest request = new OrderDetailRequest();
        request.setOrderId(orderId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().getRefundProductList(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The unchecked cast trusts that this endpoint yields a List of
                        // RefundSelectProductListBean. The element types are not checked here, so
                        // a mismatch fails only when an element is used.
                        handleProducts((List<RefundSelectProductListBean>) o);
                    }

                    protected void handleProducts(List<RefundSelectProductListBean> refundSelectProductListBeans) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty list is passed on as it is, and the activity then builds an
                        // adapter with no rows.
                        getView().showProducts(refundSelectProductListBeans);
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
