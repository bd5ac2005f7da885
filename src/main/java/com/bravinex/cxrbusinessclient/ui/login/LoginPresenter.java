/*
 * Runs the network requests of the login flow and reports each result to the login view. Each
 * method builds a response subscriber whose hooks pass success to one View2 callback, errors to
 * handleError or showError, and completion to hideLoading, each only while a view is attached. The
 * view calls requestWxToken, login, loadHeaderInfo and loadVillageList in that order, each from
 * the callback of the one before. Only the last two send the app-context token.
 */
package com.bravinex.cxrbusinessclient.ui.login;

import android.text.TextUtils;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.GetWxTokenRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {
    @Inject
    public LoginPresenter() {
    }

    /**
     * Sends the app-context token with no body and passes the header bean to showHeaderInfo
     * without any check.
     */
    @Override
    public void loadHeaderInfo() {
        ResponseSubscriber<HeaderInfo> subscriber = new ResponseSubscriber<HeaderInfo>(false) {
            @Override
            protected void onSuccess(HeaderInfo headerInfo) {
                if (!isViewAttached()) return;
                getView().showHeaderInfo(headerInfo);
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

        ApiClient.getInstance()
                .getApiService()
                .getHeaderInfo(YCAppContext.getInstance2().getToken())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);


    }

    /**
     * 登陆
     */
    @Override
    public void login(String username, String password, String deviceType) {
        // Unlike the other requests here, this subscriber is built with the no-argument
        // constructor.
        ResponseSubscriber<String> subscriber = new ResponseSubscriber<String>() {
            @Override
            protected void onSuccess(String token) {
                if (!isViewAttached()) return;
                getView().onLoginSuccess(token);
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

        // The "" + prefix turns a null preference value into the text "null", so the map never
        // holds a null deviceToken.
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceToken", "" + PrefsCache.getString4(YCAppContext.getInstance2(), "UMDeviceToken", "0"));
        // deviceType is always the fixed text "2", whatever is passed as the deviceType parameter,
        // which goes into deviceVersion.
        params.put("deviceType", "2");
        params.put("username", username);
        params.put("deviceVersion", deviceType);
        // The map is passed directly with no session token, since this request's result is the
        // session token itself.
        ApiClient.getInstance()
                .getApiService()
                .wxLogin(params)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);




    }

    /**
     * Exchanges the auth code for a token; a null or empty result only logs a length of 0 and
     * calls no view method, so the login chain does not continue.
     */
    @Override
    public void requestWxToken(String code) {
        ResponseSubscriber<String> subscriber = new ResponseSubscriber<String>(false) {
            @Override
            protected void onSuccess(String s) {
                if (!isViewAttached()) return;

                // Only the token's length is logged, not its text.
                LogUtil2.logError("wxtoekn length==" + (s == null ? 0 : s.length()));

                if (!TextUtils.isEmpty(s)) {

                    LogUtil2.logError("wxtoekn received");


                    getView().onWxTokenReceived(s);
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
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };
        // The code travels in a JSON body, and no session token is attached to this request.
        GetWxTokenRequest wxTokenRequest=new GetWxTokenRequest();
        wxTokenRequest.setCode(code);
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN,
                JsonUtils.toJson(wxTokenRequest));

        ApiClient.getInstance()
                .getApiService()
                .getWxToken(requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);

    }

    /**
     * A null list is reported through the empty-result status code and showStorehouseCodes is
     * skipped; an empty but non-null list is passed on unchanged.
     */
    @Override
    public void loadVillageList(VillageListRequest param) {
        ResponseSubscriber<StorehouseCodeList> subscriber = new ResponseSubscriber<StorehouseCodeList>(false) {
            @Override
            protected void onSuccess(StorehouseCodeList storehouseCodeList) {
                if (!isViewAttached()) return;
                // 69632: status code for an empty result
                if(storehouseCodeList==null){
                    getView().onStatusCode(69632);
                    return;
                }
                getView().showStorehouseCodes(storehouseCodeList);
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
        // Sends the app-context token together with the JSON coordinates built by the view.
        ApiClient.getInstance()
                .getApiService()
                .getStorehouseCodeList(YCAppContext.getInstance2().getToken(),requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);

    }
}
