/*
 * Loads one page of coupons for the list fragment and sends the outcome back to the view.
 * requestCoupons serializes the request to JSON, sends it with the session token, and subscribes a
 * ResponseSubscriber. Each of that subscriber's callbacks returns early once the view is detached.
 * A result with records goes to showCoupons, and a null result or empty records go to
 * onStatusCode. Errors go to handleError or showError, and onFinish ends with hideLoading while
 * the view is attached.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.inner;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponInnerPresenter extends BasePresenter<CouponInnerContract.View2>
        implements CouponInnerContract.Presenter {

    @Inject
    public CouponInnerPresenter() {
    }


    @Override
    public void requestCoupons(CouponRequest request) {
        // isAttached is read once here, when the subscriber is built, so later setAttached calls
        // do not affect this request.
        ResponseSubscriber subscriber = new ResponseSubscriber(isAttached()) {
            @Override
            protected void onSuccess(Object object) {
                handleResult((CouponListBean) object);
            }

            protected void handleResult(CouponListBean result) {
                if (!isViewAttached()) // 如果绑定的View已经销毁了，
                    return;// 后续再做改变就没意义了
                // Null and empty results map to the same status code, which the fragment treats as
                // the empty page.
                if (result == null) {
                    getView().onStatusCode(69632);
                    return;
                }
                if (result.getRecords() == null || result.getRecords().size() == 0) {
                    getView().onStatusCode(69632);
                    return;
                }
                getView().showCoupons(result);

            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()) // 如果绑定的View已经销毁了，
                    return;// 后续再做改变就没意义了
                // A business error only shows a toast, while onFailure below switches to the error page.
                getView().handleError(e);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()) // 如果绑定的View已经销毁了，
                    return;// 后续再做改变就没意义了
                getView().showError(e);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) // 如果绑定的View已经销毁了，
                    return;// 后续再做改变就没意义了
                getView().hideLoading();
            }
        };

        // 将object转成RequestBody对象
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        // The token is read from the app context on every call and is not cached in the presenter.
        ApiClient.getInstance().getApiService()
                .getCouponList(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

}
