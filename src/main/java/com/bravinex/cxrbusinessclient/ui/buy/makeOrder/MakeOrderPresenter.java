/*
 * Sends the make-order screen's two network calls and routes each reply back to the attached view.
 * The first call fetches recommended products and the second adds an item to the shopping cart.
 * Each call turns its request object into a JSON body, posts it with the current app token, and
 * ties the stream to this presenter's view through RxTransformers.bindBaseView. Every callback
 * first checks isViewAttached, so a reply that arrives after the view has detached is dropped
 * rather than touching a view that is gone. Success, error, failure and finish each map to one
 * view method, and finish hides the loading indicator.
 */
package com.bravinex.cxrbusinessclient.ui.buy.makeOrder;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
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

/**
 * Presenter for MakeOrderContract.View2, created by injection through its no-argument constructor.
 */
public class MakeOrderPresenter extends BasePresenter<MakeOrderContract.View2> implements MakeOrderContract.Presenter {


    @Inject
    public MakeOrderPresenter() {

    }

    @Override
    public void loadRecommendedProducts(RecommendProductListRequest request) {
        // Serialises the request with JsonUtils as an application/json body. addToCart encodes its
        // request the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(request));
        // The body goes out with the token from the app context. The compose step binds the
        // subscription to this presenter's view before subscribe is called.
        ApiClient.getInstance().getApiService().getRecommendProductList(YCAppContext.getInstance().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(MakeOrderPresenter.this))
                .subscribe(new ResponseSubscriber(false) {
                    @Override
                    protected void onSuccess(Object data) {
                        // A null data value passes this cast and is then handled as an empty
                        // result below.
                        handleRecommendations((RecommendedBean) data);
                    }

                    protected void handleRecommendations(RecommendedBean recommendedBean) {
                        if (!isViewAttached()) {
                            return;
                        }

                        // A null bean and a bean with zero records both lead to status code 69638
                        // instead of a list. So showRecommendedProducts only ever receives a bean
                        // that has at least one record.
                        if (recommendedBean == null || recommendedBean.getRecords().size() == 0) {
                            // 推荐列表为空
                            getView().onStatusCode(69638);
                        } else {
                            getView().showRecommendedProducts(recommendedBean);
                        }
                    }

                    @Override
                    protected void onError(YCException e) {
                        // Errors go to handleError and failures go to showError. The view decides
                        // how each one is presented.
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
                        // Hiding the loading indicator is skipped when the view is no longer
                        // attached.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });

    }

    @Override
    public void addToCart(AddToShoppingCartRequest request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().addToShoppingCart(YCAppContext.getInstance().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(MakeOrderPresenter.this))
                .subscribe(new ResponseSubscriber(true) {
                    @Override
                    protected void onSuccess(Object data) {
                        handleAddToCartResult((AddToShoppingCartBean) data);
                    }

                    // The cart result is handed to the view unchecked. This path has no empty
                    // case, unlike the recommendation path.
                    protected void handleAddToCartResult(AddToShoppingCartBean addToShoppingCartBean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showAddToCartResult(addToShoppingCartBean);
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
