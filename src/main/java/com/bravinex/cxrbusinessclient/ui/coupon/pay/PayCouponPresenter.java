/*
 * Fetches the coupons that can be used for a purchase and routes the outcome to the bound view.
 * requestCoupons serialises the request to JSON, posts it with the app token and subscribes a
 * ResponseSubscriber whose callbacks each return early when no view is attached. A null or empty
 * list goes to onStatusCode and a non-empty list to showCoupons. onError goes to handleError,
 * onFailure to showError and onFinish to hideLoading.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.pay;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.PayCouponListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.ProductPayCouponRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayCouponPresenter extends BasePresenter<PayCouponContract.View> implements PayCouponContract.Presenter {

    @Inject
    public PayCouponPresenter() {
    }


    @Override
    public void requestCoupons(ProductPayCouponRequest productPayCouponRequest) {
        // isAttached() is read once, when the subscriber is built, so the activity sets it before
        // each call.
        ResponseSubscriber<List<PayCouponListBean>> loadGoodsListSubscriber = new ResponseSubscriber<List<PayCouponListBean>>(isAttached()) {
            @Override
            protected void onSuccess(List<PayCouponListBean> data) {
                handleList(data);
            }

            protected void handleList(List<PayCouponListBean> list) {
                // Every callback checks this guard first, so a response that arrives after the
                // view has detached never reaches getView().
                if (!isViewAttached()) {
                    return;
                }
                // 69634: status code for "no coupons available"
                if (list == null) {
                    getView().onStatusCode(69634);
                    return;
                } else if (list.size() == 0) {
                    getView().onStatusCode(69634);
                    return;
                }
                getView().showCoupons(list);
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

        // The body is the request serialised by JsonUtils and sent as application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(productPayCouponRequest));
        // The stream goes through RxTransformers.bindBaseView(this) before the subscriber is
        // attached.
        ApiClient.getInstance().getApiService().getPayCouponList(YCAppContext.getInstance().getToken(),
                requestBody)
                .compose(RxTransformers.bindBaseView(this)).subscribe(loadGoodsListSubscriber);
    }
}
