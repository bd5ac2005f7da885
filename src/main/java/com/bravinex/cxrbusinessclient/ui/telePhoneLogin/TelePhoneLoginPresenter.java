/*
 * Sends the phone login screen's network requests and passes each result to the attached view.
 * Every method builds a ResponseSubscriber whose callbacks first check isViewAttached. Success
 * maps to one view callback, errors go to handleError or showError, and every request ends with
 * hideLoading. Each request passes through RxTransformers.bindBaseView(this) before it is
 * subscribed. The methods form a chain that the view drives: login's token leads to
 * loadHeaderInfo, whose header info leads the view to call loadVillageList.
 */
package com.bravinex.cxrbusinessclient.ui.telePhoneLogin;

import android.text.TextUtils;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.SendCodeRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TelePhoneLoginPresenter extends BasePresenter<TelePhoneLoginContract.TelePhoneLoginView> implements TelePhoneLoginContract.TelePhoneLoginPresenterApi {

    @Inject
    public TelePhoneLoginPresenter() {
    }

    @Override
    public void sendCode(SendCodeRequest sendCodeRequest) {
        ResponseSubscriber subscriber = new ResponseSubscriber() {
            @Override
            protected void onSuccess(Object object) {
                // The result is cast to Boolean. A null value would reach
                // onSendCodeResult(boolean) and fail there on unboxing.
                handleSendCode((Boolean) object);
            }

            protected void handleSendCode(Boolean success) {
                // Each callback checks isViewAttached, so a response that arrives after the view
                // detaches is dropped.
                if (isViewAttached()) {
                    getView().onSendCodeResult(success);
                }
            }

            @Override
            protected void onError(YCException e) {
                if (isViewAttached()) {
                    getView().handleError(e);
                }
            }

            @Override
            protected void onFailure(YCException e) {
                if (isViewAttached()) {
                    getView().showError(e);
                }
            }

            @Override
            protected void onFinish() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        };
        // The request bean is serialized to JSON and sent as an application/json body.
        String json = JsonUtils.toJson(sendCodeRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ApiClient.getInstance().getApiService().sendCode(body).compose(RxTransformers.bindBaseView(this)).subscribe(subscriber);
    }

    @Override
    public void login(String username, String password, String phoneVersion,String mac) {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber() {
            @Override
            protected void onSuccess(Object object) {
                // The login result is cast to a String token and passed to the view's saveToken,
                // not stored here.
                handleLogin((String) object);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()) return;
                getView().showError(e);
            }

            protected void handleLogin(String token) {
                if (!isViewAttached()) return;
                getView().saveToken(token);
            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()) return;
                getView().handleError(e);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };
        // These checks run after the subscriber is built but before any request. An empty username
        // or password shows a hint toast and sends nothing, and since the username check comes
        // first, only its hint shows when both are empty.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort(DisplayUtils.getString3(R.string.login_user_hint));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(DisplayUtils.getString3(R.string.login_pwd_hint));
            return;
        }

        HashMap<String, Object> params = new HashMap<>();

        params.put("username", username);
        params.put("password", password);
        // The push token is read from prefs with "0" as the default, and concatenating onto ""
        // turns a null into the text "null".
        params.put("deviceToken", "" + PrefsCache.getString4(YCAppContext.getInstance2(), "UMDeviceToken", "0"));
        // deviceType goes in as an Integer, while module and the other values are strings.
        params.put("deviceType", 2);
        params.put("deviceVersion", phoneVersion);
        params.put("hostSerial", mac);
        params.put("module", "1");

        ApiClient.getInstance().getApiService().login(params).compose(RxTransformers.bindBaseView(this)).subscribe(responseSubscriber);
    }



    @Override
    public void loadHeaderInfo() {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber() {
            @Override
            protected void onSuccess(Object object) {

                handleHeaderInfo((HeaderInfo) object);
            }

            protected void handleHeaderInfo(HeaderInfo headerInfo) {
                if (!isViewAttached()) return;
                getView().onLoginSuccess(headerInfo);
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
        };

        // Sends the token held by YCAppContext; a successful result becomes onLoginSuccess on the
        // view.
        ApiClient.getInstance().getApiService().getHeaderInfo(YCAppContext.getInstance2().getToken()).compose(RxTransformers.bindBaseView(this)).subscribe(responseSubscriber);
    }

    @Override
    public void loadVillageList(VillageListRequest request) {
        // Unlike the other three requests, this subscriber is constructed with false.
        ResponseSubscriber responseSubscriber = new ResponseSubscriber(false) {
            @Override
            protected void onSuccess(Object object) {
                handleVillageList((StorehouseCodeList) object);
            }

            protected void handleVillageList(StorehouseCodeList storehouseCodeList) {
                if (!isViewAttached()) return;
                // A null list goes to onStatusCode with 69632 instead of reaching
                // onStorehouseListLoaded.
                if (storehouseCodeList == null) {
                    getView().onStatusCode(69632);
                    return;
                }
                getView().onStorehouseListLoaded(storehouseCodeList);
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
        };
        String json = JsonUtils.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Sends the token held by YCAppContext together with the JSON coordinates body.
        ApiClient.getInstance().getApiService().getVillageList(YCAppContext.getInstance2().getToken(), body).compose(RxTransformers.bindBaseView(this)).subscribe(responseSubscriber);
    }


}
