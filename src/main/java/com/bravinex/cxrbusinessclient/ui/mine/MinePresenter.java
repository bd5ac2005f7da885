/*
 * Presenter for the "mine" screen. Each request method builds a ResponseSubscriber, calls the
 * matching ApiClient service endpoint with the token from YCAppContext, passes the stream through
 * RxTransformers.bindBaseView(this) and subscribes. Results go to the matching View2 show method,
 * and the subscriber's finish hook hides the loading indicator. Every callback first checks
 * isViewAttached, so a response that arrives after the view has detached is dropped. Only
 * setDeviceToken sends a request body, and only getMineButtons filters its result before showing
 * it.
 */
package com.bravinex.cxrbusinessclient.ui.mine;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.ApplyShopAuditInfoBean;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.ui.mine.bean.GetMineButtonSetBean;
import com.bravinex.cxrbusinessclient.ui.mine.bean.MineMessage;
import com.bravinex.cxrbusinessclient.ui.mine.bean.SetDeviceTokenRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * BasePresenter supplies isViewAttached and getView; the attach and detach calls that change them
 * happen outside this class.
 */
public class MinePresenter extends BasePresenter<MineContract.View2> implements MineContract.Presenter {
    /**
     * Dagger builds this through MinePresenter_Factory. There are no constructor dependencies
     * because the API client and the token are fetched from singletons on each call.
     */
    @Inject
    public MinePresenter() {
    }

    @Override
    public void getHeaderInfo() {
        // Failures have two paths: onError goes to handleError and onFailure goes to
        // showError. New requests should keep this mapping so the view handles both kinds of
        // failure.
        ResponseSubscriber<HeaderInfo> subscriber = new ResponseSubscriber<HeaderInfo>() {

            @Override
            protected void onSuccess(HeaderInfo headerInfo) {
                handleHeaderInfo(headerInfo);
            }

            // The attached check sits in this helper, so onSuccess itself has no view logic.
            protected void handleHeaderInfo(HeaderInfo headerInfo) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showHeaderInfo(headerInfo);
            }

            @Override
            protected void onError(YCException ex) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ex);
            }

            @Override
            protected void onFailure(YCException ex) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ex);
            }

            // Runs for success and failure alike, so the loading indicator is hidden on either
            // path.
            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }

        };
        // The token is read when the request starts, so a token change is picked up by the next
        // call rather than by requests already in flight.
        ApiClient.getInstance().getApiService()
                .getHeaderInfo(YCAppContext.getInstance().getToken())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void getMineMessage() {
        // Same pattern as getHeaderInfo, with the result going to showMineMessage.
        ResponseSubscriber<MineMessage> subscriber = new ResponseSubscriber<MineMessage>() {

            @Override
            protected void onSuccess(MineMessage data) {
                handleMineMessage(data);
            }

            protected void handleMineMessage(MineMessage data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMineMessage(data);
            }

            @Override
            protected void onError(YCException ex) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ex);
            }

            @Override
            protected void onFailure(YCException ex) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ex);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }

        };
        ApiClient.getInstance().getApiService()
                .getMineMessage(YCAppContext.getInstance().getToken())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void getMessageCount() {
        // The count is forwarded unchanged to showMessageCount; this presenter does no range or
        // null check on it.
        ResponseSubscriber<Integer> subscriber = new ResponseSubscriber<Integer>() {
            @Override
            protected void onSuccess(Integer i) {
                handleMessageCount(i);
            }

            protected void handleMessageCount(Integer i) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessageCount(i);
            }

            @Override
            protected void onError(YCException ex) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ex);
            }

            @Override
            protected void onFailure(YCException ex) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ex);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }

        };
        ApiClient.getInstance().getApiService()
                .getMessageCount(YCAppContext.getInstance().getToken())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void getMineButtons() {
        // Here isAttached() is evaluated once, when the request starts, and passed to
        // ResponseSubscriber. setDeviceToken passes false and the other requests use the
        // no-argument constructor, so this is the only request built with that runtime value.
        ResponseSubscriber<List<GetMineButtonSetBean>> subscriber = new ResponseSubscriber<List<GetMineButtonSetBean>>(isAttached()) {

            @Override
            protected void onSuccess(List<GetMineButtonSetBean> info) {
                handleMineButtons(info);
            }

            protected void handleMineButtons(List<GetMineButtonSetBean> info) {
                if (!isViewAttached()) return;
                // A null list and an empty list are handled the same way: both send status code
                // 69638 and skip showMineButtons. A response of [] therefore never reaches the
                // button list.
                if (info == null) {
                    getView().onStatusCode(69638);
                    return;
                }
                if (info.size() == 0) {
                    getView().onStatusCode(69638);
                    return;
                }
                getView().showMineButtons(info);
            }

            @Override
            protected void onError(YCException ex) {
                if (!isViewAttached()) return;
                getView().handleError(ex);
            }

            @Override
            protected void onFailure(YCException ex) {
                if (!isViewAttached()) return;
                getView().showError(ex);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };
        ApiClient.getInstance().getApiService()
                .getMineButtonSet(YCAppContext.getInstance().getToken())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void setDeviceToken(SetDeviceTokenRequest request) {
        // Built with false, unlike the other subscribers, and all callbacks still go through the
        // attached check.
        ResponseSubscriber<Boolean> subscriber = new ResponseSubscriber<Boolean>(false) {

            @Override
            protected void onSuccess(Boolean data) {
                handleDeviceTokenResult(data);
            }

            protected void handleDeviceTokenResult(Boolean data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showDeviceTokenResult(data);
            }

            @Override
            protected void onError(YCException ex) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ex);
            }

            @Override
            protected void onFailure(YCException ex) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ex);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        // The request object is turned into a JSON string and wrapped as an application/json body,
        // so its field names decide the payload keys.
        String allDataJson = JsonUtils.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), allDataJson);
        // The token goes as its own argument, separate from the JSON body.
        ApiClient.getInstance().getApiService()
                .setDeviceToken(YCAppContext.getInstance().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void getShopAuditInfo() {
        // Same pattern as getHeaderInfo, with the audit info going unchanged to showShopAuditInfo.
        ResponseSubscriber<ApplyShopAuditInfoBean> subscriber = new ResponseSubscriber<ApplyShopAuditInfoBean>() {

            @Override
            protected void onSuccess(ApplyShopAuditInfoBean data) {
                handleShopAuditInfo(data);
            }

            protected void handleShopAuditInfo(ApplyShopAuditInfoBean data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showShopAuditInfo(data);
            }

            @Override
            protected void onError(YCException ex) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ex);
            }

            @Override
            protected void onFailure(YCException ex) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ex);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }

        };
        ApiClient.getInstance().getApiService()
                .getApplyShopAuditInfo(YCAppContext.getInstance().getToken())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
