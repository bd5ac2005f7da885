/*
 * Fetches the goods list for an inventory screen and adds goods to the shopping cart, reporting
 * each outcome to an attached view. Both methods serialize their request object to a JSON body and
 * send it with the app-context token through the shared API client. Each method subscribes a
 * callback object whose hooks send success, error, failure and finish to the view. Every hook
 * first checks that the view is still attached, so a response that arrives after detach is
 * dropped.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.inner;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.GoodsListBean;
import com.bravinex.cxrbusinessclient.ui.inventory.bean.InventoryGoodsListRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InventoryInnerPresenter extends BasePresenter<InventoryInnerContract.View2> implements InventoryInnerContract.Presenter {
    /**
     * The constructor is empty and marked for injection; instances come from
     * InventoryInnerPresenter_Factory, which builds a new one on every get().
     */
    @Inject
    public InventoryInnerPresenter() {
    }

    /**
     * A null or empty records list is reported through the empty-list status code instead of
     * reaching showGoods, so showGoods only ever gets at least one record; for example, records of
     * size 0 leads to onStatusCode, and size 3 leads to showGoods.
     */
    @Override
    public void loadGoods(InventoryGoodsListRequest param) {

        // The constructor flag here is whatever isAttached() returns when the request starts,
        // while addToCart passes a fixed true.
        ResponseSubscriber<GoodsListBean> subscriber = new ResponseSubscriber<GoodsListBean>(isAttached()) {
            @Override
            protected void onSuccess(GoodsListBean goodsListBeans) {
                if (!isViewAttached()) return;
                // 69632: status code for an empty list
                if(goodsListBeans.getRecords()==null){
                    getView().onStatusCode(69632);
                }else{
                    if(goodsListBeans.getRecords().size()==0){
                        getView().onStatusCode(69632);
                    }else{
                        getView().showGoods(goodsListBeans);
                    }
                }
            }

            @Override
            protected void onError(YCException happenError) {
                if (!isViewAttached()) return;
                getView().handleError(happenError);
            }

            @Override
            protected void onFailure(YCException throwable) {
                if (!isViewAttached()) return;
                getView().showError(throwable);
            }

            @Override
            protected void onFinish() {
                // hideLoading is the only view call made from the finish hook, and it is skipped
                // when the view has detached.
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };

        // The media type is parsed again on every call, and the body is the whole request object
        // serialized by JsonUtils.
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN,
                JsonUtils.toJson(param));


        // The token is read from the app context at send time, so each request carries the token
        // current at that moment.
        ApiClient.getInstance()
                .getApiService()
                .getInventoryGoodsList(YCAppContext.getInstance2().getToken(),requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);

    }

    /**
     * Posts the cart request and passes the response bean to showAddToCartResult unchanged; unlike
     * loadGoods, there is no empty check on the result.
     */
    @Override
    public void addToCart(AddToShoppingCartRequest param) {
        ResponseSubscriber<AddToShoppingCartBean> subscriber = new ResponseSubscriber<AddToShoppingCartBean>(true) {
            @Override
            protected void onSuccess(AddToShoppingCartBean shoppingCartBean) {
                if (!isViewAttached()) return;
                getView().showAddToCartResult(shoppingCartBean);
            }

            @Override
            protected void onError(YCException happenError) {
                if (!isViewAttached()) return;
                getView().handleError(happenError);
            }

            @Override
            protected void onFailure(YCException throwable) {
                if (!isViewAttached()) return;
                getView().showError(throwable);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN,
                JsonUtils.toJson(param));
        ApiClient.getInstance()
                .getApiService()
                .addToShoppingCart(YCAppContext.getInstance2().getToken(),requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
