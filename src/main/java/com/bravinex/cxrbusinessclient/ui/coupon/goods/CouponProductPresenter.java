/*
 * Drives the coupon product screen. It posts paged product requests and add-to-cart requests as
 * JSON bodies with the app token, binds each call to the view lifecycle, and passes results to
 * CouponProductContractView. Product responses with null or empty records become
 * onStatusCode(69634) instead of a product callback, so showCouponProducts always gets a non-empty
 * page. Every callback returns early when the view is detached, and onFinish asks an attached view
 * to hideLoading, which the activity uses to stop the refresh or load-more spinner.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.goods;

import android.view.View;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponProductRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponProductPresenter extends BasePresenter<CouponProductContract.CouponProductContractView> implements CouponProductContract.CouponProductContractPresenter {

    @Inject
    public CouponProductPresenter() {
    }

    @Override
    public void loadProducts(CouponProductRequest request) {
        // isAttached() is read once, when the request starts; the activity sets it to true right
        // before calling loadProducts.
        ResponseSubscriber<RecommendedBean> subscriber = new ResponseSubscriber<RecommendedBean>(isAttached()) {
            @Override
            protected void onSuccess(RecommendedBean data) {
                handleProducts(data);
            }

            protected void handleProducts(RecommendedBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                // Null records and empty records both report 69634 and return before
                // showCouponProducts is reached.
                if (bean.getRecords() == null) {
                    getView().onStatusCode(69634);
                    return;
                }
                if (bean.getRecords().size() == 0) {
                    getView().onStatusCode(69634);
                    return;
                }
                getView().showCouponProducts(bean);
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

        // The request becomes a JSON body, and bindBaseView ties the stream to this presenter's
        // view before subscribing.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().getCouponProducts(YCAppContext.getInstance2().getToken(), body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void addToCart(AddToShoppingCartRequest request, View view) {

        // Always builds the subscriber with true, whatever isAttached() currently is.
        ResponseSubscriber<AddToShoppingCartBean> subscriber = new ResponseSubscriber<AddToShoppingCartBean>(true) {

            @Override
            protected void onSuccess(AddToShoppingCartBean data) {
                handleAddToCart(data);
            }

            protected void handleAddToCart(AddToShoppingCartBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                // Hands back the clicked view so that the activity can start the fly-to-cart
                // animation from it.
                getView().showAddToCartResult(bean, view);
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
                // In the activity, hideLoading branches on requestNext, so finishing an
                // add-to-cart also ends the refresh or load-more spinner.
                getView().hideLoading();
            }
        };

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().addToShoppingCart(YCAppContext.getInstance2().getToken(), body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
