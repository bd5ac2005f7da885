/*
 * Sends the payment result screen's two network calls: recommended products and add to cart. Each
 * request object is serialized to a JSON body and posted with the app's token, and the stream is
 * bound to the view through RxHelper. Every callback checks that the view is still attached before
 * passing on the result, the error or the end of loading.
 */
package com.bravinex.cxrbusinessclient.ui.buy.result;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxHelper;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayResultPresenter extends BasePresenter<PayResultContract.View2> implements PayResultContract.Presenter {

    @Inject
    public PayResultPresenter(){

    }

    @Override
    public void getRecommendProducts(RecommendProductListRequest request) {
        // The request is serialized as-is, so the page index, page size and storehouse code set by
        // the activity travel in the JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().getRecommendProductList(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxHelper.bindBaseView(this))
                .subscribe(new ResponseSubscriber(false) {
                    // untyped result handed on to the typed handler
                    @Override
                    protected void  onSuccess(Object data) {
                    // The cast assumes the service returns a RecommendedBean; any other type would
                    // throw ClassCastException.
                    onResult((RecommendedBean)data);
                }

    protected void onResult(RecommendedBean bean) {
                // Results that arrive after the view has detached are dropped.
                if (!isViewAttached()) return;

                getView().showRecommendList(bean);
            }

    // Business errors go to handleError, failed requests to showError. Both only toast the message.
    @Override
                protected void onError(YCException exception) {
                    if (!isViewAttached()) return;
                    getView().handleError(exception);
                }

                @Override
                protected void onFailure(YCException exception) {
                    if (!isViewAttached()) return;
                    getView().showError(exception);
                }

                @Override
                protected void onFinish() {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                }
            });
    }

    @Override
    public void addToCart(AddToShoppingCartRequest request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().addToShoppingCart(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxHelper.bindBaseView(this))
                .subscribe(new ResponseSubscriber(true) {
                    // untyped result handed on to the typed handler
                    @Override
                    protected void  onSuccess(Object data) {
                        onResult((AddToShoppingCartBean) data);
                    }

                    protected void onResult(AddToShoppingCartBean bean) {
                        if (!isViewAttached()) return;

                        getView().showAddToCartResult(bean);
                    }

                    @Override
                    protected void onError(YCException exception) {
                        if (!isViewAttached()) return;
                        getView().handleError(exception);
                    }

                    @Override
                    protected void onFailure(YCException exception) {
                        if (!isViewAttached()) return;
                        getView().showError(exception);
                    }

                    @Override
                    protected void onFinish() {
                        // Also calls hideLoading, so an add-to-cart call ends the activity's
                        // refresh or load-more indicator chosen by its current pageIndex.
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                    }
                });
    }
}
