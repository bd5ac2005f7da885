/*
 * Serves a coupon-category screen by posting JSON requests to three endpoints (category tabs,
 * products in a category, and add-to-cart) and routing each outcome to
 * CouponClassifyContract.View2. Each method builds an anonymous ResponseSubscriber, serialises the
 * request with JsonUtils, sends it with the token from YCAppContext, and binds the stream to this
 * presenter through RxTransformers.bindBaseView before subscribing. Every callback first checks
 * isViewAttached, so a response that arrives after the view detaches is dropped. The tab and
 * product loads pass isAttached() into their subscriber, while add-to-cart always passes true.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.classify;

import android.view.View;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassIfyTabListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassifyProductRequest;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassifyTabRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponClassifyPresenter extends BasePresenter<CouponClassifyContract.View2> implements CouponClassifyContract.Presenter {

    @Inject
    public CouponClassifyPresenter() {
    }

    @Override
    public void loadTabs(CouponClassifyTabRequest request) {
        // isAttached() is read once, when the subscriber is created, so the flag the caller set
        // before calling loadTabs is the one this request carries.
        ResponseSubscriber<List<CouponClassIfyTabListBean>> subscriber = new ResponseSubscriber<List<CouponClassIfyTabListBean>>(isAttached()) {

            @Override
            protected void onSuccess(List<CouponClassIfyTabListBean> data) {
                handleTabs(data);
            }

            // A null list reports status 69632 and stops. An empty list reports the same status
            // but does not return, so the view also gets showTabs with that empty list.
            protected void handleTabs(List<CouponClassIfyTabListBean> list) {
                if (!isViewAttached()) {
                    return;
                }
                if (list == null) {
                    getView().onStatusCode(69632);
                    return;
                }
                if (list.size() == 0) {
                    getView().onStatusCode(69632);
                }

                getView().showTabs(list);
            }

            // onError goes to handleError and onFailure goes to showError, two separate view
            // callbacks. onFinish ends with hideLoading whenever the view is still attached.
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

        // The request object becomes an application/json body, and the token is taken fresh from
        // YCAppContext on every call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().getCouponClassifyTabs(YCAppContext.getInstance2().getToken(), body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void addToCart(AddToShoppingCartRequest request, View view) {
        // Unlike the two load methods this passes true, and it captures the clicked View so that
        // the success path can hand it back through onAddToCartResult.
        ResponseSubscriber<AddToShoppingCartBean> subscriber = new ResponseSubscriber<AddToShoppingCartBean>(true) {

            @Override
            protected void onSuccess(AddToShoppingCartBean data) {
                handleAddToCart(data);
            }

            protected void handleAddToCart(AddToShoppingCartBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onAddToCartResult(bean, view);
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

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().addToShoppingCart(YCAppContext.getInstance2().getToken(), body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void loadProducts(CouponClassifyProductRequest request) {
        // Follows the same path as loadTabs, but calls the category-product endpoint and the
        // product callbacks.
        ResponseSubscriber<RecommendedBean> subscriber = new ResponseSubscriber<RecommendedBean>(isAttached()) {

            @Override
            protected void onSuccess(RecommendedBean data) {
                handleProducts(data);
            }

            // Unlike handleTabs, an empty records list returns right after reporting 69632, so
            // showProducts is only reached with at least one record.
            protected void handleProducts(RecommendedBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                if (bean == null) {
                    getView().onStatusCode(69632);
                    return;
                }
                if (bean.getRecords().size() == 0) {
                    getView().onStatusCode(69632);
                    return;
                }
                getView().showProducts(bean);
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

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().getCouponClassifyProducts(YCAppContext.getInstance2().getToken(), body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
