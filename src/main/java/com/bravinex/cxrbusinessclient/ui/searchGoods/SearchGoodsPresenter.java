/*
 * Runs the search screen's requests. Each method turns a request bean into a JSON body and posts
 * it, with the stored token, through the shared API service. The result goes back to the attached
 * view. Every stream is composed with RxTransformers.bindBaseView(this) before subscribing. Every
 * callback returns early when no view is attached. Null or empty product and suggestion lists
 * become status codes instead of being shown. onError goes to handleError, onFailure goes to
 * showError, and onFinish hides the loading indicator in all three flows.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.ui.searchGoods.bean.RealTimeSearchRequest;
import com.bravinex.cxrbusinessclient.common.bean.GoodsListBean;
import com.bravinex.cxrbusinessclient.ui.searchGoods.bean.SearchProductRequest;
import com.bravinex.cxrbusinessclient.ui.searchGoods.bean.SearchRealTimeBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The injectable no-argument constructor leaves the view unset. The view is attached through
 * BasePresenter, and a request that completes with no view attached drops its result.
 */
public class SearchGoodsPresenter extends BasePresenter<SearchGoodsContract.View2> implements SearchGoodsContract.Presenter {

    @Inject
    public SearchGoodsPresenter() {
    }

    @Override
    public void searchProducts(String keyword, int pageIndex) {
        // The request carries the current storehouse code, the keyword as spuName and pageIndex in
        // next. getStorehouseCode() must return a non-null object here, otherwise the nested call
        // throws NullPointerException before anything is sent.
        SearchProductRequest request = new SearchProductRequest();
        request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
        request.setSpuName(keyword);
        request.setNext(pageIndex);
        // The whole request is serialized to JSON with content type application/json. The other
        // two methods encode their bodies the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().searchProduct(YCAppContext.getInstance2().getToken() ,requestBody).compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<GoodsListBean>(true) {

                    @Override
                    protected void onSuccess(GoodsListBean data) {
                        handleProducts(data);
                    }

                    // Both a null records list and an empty one end in onStatusCode(69632), so
                    // showProducts only ever receives at least one record. For example, a response
                    // with zero records shows the status code, not an empty list.
                    protected void handleProducts(GoodsListBean bean) {
                        if (!isViewAttached()) return;
                        if (bean.getRecords() == null) {
                            getView().onStatusCode(69632);
                            return;
                        }
                        if (bean.getRecords().size() == 0) {
                            getView().onStatusCode(69632);
                            return;
                        }
                        getView().showProducts(bean);
                    }

                    // onError and onFailure are separate paths: the first goes to the view's
                    // handleError, the second to showError. ResponseSubscriber decides which case
                    // a failure falls into.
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

                    // Hides the loading indicator, but only while a view is still attached.
                    @Override
                    protected void onFinish() {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void searchRealTime(RealTimeSearchRequest request) {
        // The caller's request is sent as it is. Unlike searchProducts, no storehouse code is
        // added here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().searchRealTime(YCAppContext.getInstance2().getToken() ,requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<List<SearchRealTimeBean>>(false) {

                    @Override
                    protected void onSuccess(List<SearchRealTimeBean> data) {
                        handleResults(data);
                    }

                    // Handles empty results the same way as product search but uses status code
                    // 69638, so an empty suggestion list and an empty product result reach the
                    // view as different codes.
                    protected void handleResults(List<SearchRealTimeBean> list) {
                        if (!isViewAttached()) return;
                        if (list == null) {
                            getView().onStatusCode(69638);
                            return;
                        }
                        if (list.size() == 0) {
                            getView().onStatusCode(69638);
                            return;
                        }
                        getView().showRealTimeResults(list);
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
    public void addToShoppingCart(AddToShoppingCartRequest request, android.view.View view) {
        // Sends the caller's request unchanged. Unlike the two searches, the subscriber is built
        // with the no-argument ResponseSubscriber constructor.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().addToShoppingCart(YCAppContext.getInstance2().getToken() ,requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<AddToShoppingCartBean>() {
                    @Override
                    protected void onSuccess(AddToShoppingCartBean data) {
                        handleResult(data);
                    }

                    // There is no emptiness check: any successful result goes to
                    // showAddToCartResult together with the View passed in. The anonymous
                    // subscriber holds a reference to that View until it is released.
                    protected void handleResult(AddToShoppingCartBean bean) {
                        if (!isViewAttached()) return;
                        getView().showAddToCartResult(bean, view);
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
