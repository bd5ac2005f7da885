/*
 * Runs the goods-detail screen's server calls: item details, adding to cart, fetching and sending
 * share text, looking up a service group id, and adding or removing a check-list entry. Each
 * public method first builds a ResponseSubscriber whose four callbacks forward a result, error,
 * failure or end of loading to the view. It then serializes its request, where one is sent, to a
 * JSON body and calls the matching ApiService method with the current YCAppContext token through
 * RxTransformers.bindBaseView(this). Every callback checks isViewAttached first, so results show
 * only while a view is attached through BasePresenter.
 */
package com.bravinex.cxrbusinessclient.ui.goodsDetail1;

import android.view.View;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddCheckListRequest;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetServiceGroupIdRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetShareContentBean;
import com.bravinex.cxrbusinessclient.bean.request.GoodsDetailRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.ShareContentMessage;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetServiceGroupId;
import com.bravinex.cxrbusinessclient.bean.response.V3.GoodDetail3Bean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.GoodsDetailView> implements GoodsDetailContract.GoodsDetailPresenter {
    @Inject
    public GoodsDetailPresenter() {
    }

    @Override
    public void getGoodsDetail(String skuId,String code) {
        // isAttached() is evaluated once, when the subscriber is built, so the subscriber gets the
        // attachment state at the moment the request starts, not when the reply arrives.
        ResponseSubscriber<GoodDetail3Bean> subscriber = new ResponseSubscriber<GoodDetail3Bean>(isAttached()) {
            @Override
            protected void onSuccess(GoodDetail3Bean data) {
                // This guard repeats in every callback of every subscriber here; without it a
                // reply arriving after the view detached would still call getView().
                if (!isViewAttached()) {
                    return;
                }
                getView().showGoodsDetail(data);
            }

            @Override
            protected void onError(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ycException);
            }

            @Override
            protected void onFailure(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ycException);
            }

            // The end of loading only hides the loading indicator and reports nothing else to the
            // view.
            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        // Only skuId and storehouseCode are set. For example, skuId "1001" with code "W1" yields a
        // request object holding just those two values, which JsonUtils turns into the JSON body
        // text.
        GoodsDetailRequest goodsDetailRequest = new GoodsDetailRequest();
        goodsDetailRequest.setSkuId(skuId);
        goodsDetailRequest.setStorehouseCode(code);
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(goodsDetailRequest));
        // The token is read from YCAppContext on every call, so a token that changes between calls
        // is used without rebuilding the presenter.
        ApiClient.getInstance().getApiService()
                .getGoodsDetail(YCAppContext.getInstance().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }


    /**
     * The View argument is captured by the anonymous subscriber and passed back unchanged, so
     * showAddToCartResult receives the same View object the caller supplied.
     */
    @Override
    public void addToShoppingCart(AddToShoppingCartRequest bean, View view) {
        // Inside onSuccess the name bean refers to the server's AddToShoppingCartBean, which
        // shadows the outer request argument of the same name.
        ResponseSubscriber<AddToShoppingCartBean> subscriber = new ResponseSubscriber<AddToShoppingCartBean>(isAttached()) {
            @Override
            protected void onSuccess(AddToShoppingCartBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showAddToCartResult(bean,view);
            }

            @Override
            protected void onError(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ycException);
            }

            @Override
            protected void onFailure(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ycException);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(bean));
        ApiClient.getInstance().getApiService()
                .addToShoppingCart(YCAppContext.getInstance().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    /**
     * The whole GetShareContentBean is posted as JSON, and the returned ShareContentMessage goes
     * straight to showShareContent.
     */
    @Override
    public void getShareContent(GetShareContentBean bean) {
        ResponseSubscriber<ShareContentMessage> subscriber = new ResponseSubscriber<ShareContentMessage>(isAttached()) {
            @Override
            protected void onSuccess(ShareContentMessage bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showShareContent(bean);
            }

            @Override
            protected void onError(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ycException);
            }

            @Override
            protected void onFailure(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ycException);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(bean));
        ApiClient.getInstance().getApiService()
                .getShareContent(YCAppContext.getInstance().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void sendShareContent(GetShareContentBean bean) {
        // The reply type is a plain String, which onSuccess passes to showMessage as the message
        // text.
        ResponseSubscriber<String> subscriber = new ResponseSubscriber<String>(isAttached()) {
            @Override
            protected void onSuccess(String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(msg);
            }

            @Override
            protected void onError(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ycException);
            }

            @Override
            protected void onFailure(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ycException);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(bean));
        // Unlike getShareContent, this call sends no body. skuId, storehouseCode and
        // communityHeadId go as separate arguments, and the last is turned into text by
        // concatenating it with an empty string: an id of 42 becomes "42", and a null reference
        // would become "null".
        ApiClient.getInstance().getApiService()
                .getShareText(YCAppContext.getInstance().getToken(),bean.getSkuId(),bean.getStorehouseCode(),""+bean.getCommunityHeadId())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    /**
     * The request is posted as JSON, and the returned GetServiceGroupId goes unchanged to
     * showServiceGroupId.
     */
    @Override
    public void getServiceGroupId(GetServiceGroupIdRequest request) {
        ResponseSubscriber<GetServiceGroupId> subscriber = new ResponseSubscriber<GetServiceGroupId>(isAttached()) {
            @Override
            protected void onSuccess(GetServiceGroupId id) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showServiceGroupId(id);
            }

            @Override
            protected void onError(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ycException);
            }

            @Override
            protected void onFailure(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ycException);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService()
                .getServiceGroupId(YCAppContext.getInstance().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    /**
     * The Boolean from the server is passed as is to setCheckListVisible, so the view decides what
     * true and false mean.
     */
    @Override
    public void addCheckList(AddCheckListRequest request) {
        ResponseSubscriber<Boolean> subscriber = new ResponseSubscriber<Boolean>(isAttached()) {
            @Override
            protected void onSuccess(Boolean msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setCheckListVisible(msg);
            }

            @Override
            protected void onError(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ycException);
            }

            @Override
            protected void onFailure(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ycException);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService()
                .addCheckList(YCAppContext.getInstance().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    /**
     * Sends the same AddCheckListRequest type as addCheckList but calls removeCheckList on the
     * service, and its Boolean result goes to setLoadingVisible.
     */
    @Override
    public void removeCheckList(AddCheckListRequest request) {
        ResponseSubscriber<Boolean> subscriber = new ResponseSubscriber<Boolean>(isAttached()) {
            @Override
            protected void onSuccess(Boolean msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setLoadingVisible(msg);
            }

            @Override
            protected void onError(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ycException);
            }

            @Override
            protected void onFailure(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ycException);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService()
                .removeCheckList(YCAppContext.getInstance().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
