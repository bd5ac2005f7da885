/*
 * Fetches the goods list for a category and posts add-to-cart requests, reporting each outcome to
 * the attached view. Both methods turn the request into a JSON body and send it with the current
 * user token through the shared API service. Each stream is bound to this presenter with
 * RxTransformers.bindBaseView before subscribing. Every callback returns early once the view has
 * detached, so responses that arrive after the screen closes do nothing. onFinish hides the
 * loading indicator in both flows.
 */
package com.bravinex.cxrbusinessclient.ui.classify.inner;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.GoodsListBean;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassifyGoodListRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 1: 分类内容页面P层
 */

public class ClassifyInnerPresenter extends BasePresenter<ClassifyInnerContract.View2> implements ClassifyInnerContract.Presenter {
    /**
     * The view is not supplied here, so each callback checks isViewAttached before it uses
     * getView.
     */
    @Inject
    public ClassifyInnerPresenter() {
    }

   
    @Override
    public void loadGoods(ClassifyGoodListRequest request) {
        // isAttached() is read once, when the request starts, and passed to the subscriber. The
        // add-to-cart flow passes a constant true instead.
        ResponseSubscriber<GoodsListBean> subscriber = new ResponseSubscriber<GoodsListBean>(isAttached()) {
            @Override
            protected void onSuccess(GoodsListBean goodsListBean) {
                if (!isViewAttached()){
                    return;
                }
                // An empty result is reported as status code 69632, not shown as a list. For
                // example, a response with zero records never reaches showGoodsList.
                if (goodsListBean == null || goodsListBean.getRecords().size() == 0) {
                    getView().onStatusCode(69632);
                } else {
                    getView().showGoodsList(goodsListBean);
                }
            }


            // onError goes to handleError and onFailure goes to showError. ResponseSubscriber
            // decides which of the two fires.
            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()){
                    return;
                }
                getView().handleError(e);

            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()){
                    return;
                }
                getView().showError(e);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
            }
        };
        // The whole request object is serialised by JsonUtils and sent as an application/json
        // body.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));

        // The token is read at call time, so a changed token is picked up on the next request.
        ApiClient.getInstance().getApiService().getClassifyGoodsList(YCAppContext.getInstance2().getToken(),requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);

    }

    @Override
    public void addToShoppingCart(AddToShoppingCartRequest request) {
        // This subscriber gets a constant true, not the attachment state read in loadGoods.
        ResponseSubscriber<AddToShoppingCartBean> subscriber = new ResponseSubscriber<AddToShoppingCartBean>(true) {

            @Override
            protected void onSuccess(AddToShoppingCartBean addToShoppingCartBean) {
                if (!isViewAttached()){
                    return;
                }
                // The whole response bean is forwarded, and the view decides what to display from
                // it.
                getView().showAddToCartResult(addToShoppingCartBean);
            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()){
                    return;
                }
                getView().handleError(e);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()){
                    return;
                }
                getView().showError(e);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()){
                    return;
                }
                getView().hideLoading();
            }
        };
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().addToShoppingCart(YCAppContext.getInstance2().getToken(),requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
