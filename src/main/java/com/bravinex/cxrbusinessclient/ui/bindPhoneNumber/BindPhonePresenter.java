/*
 * Sends the bind-phone screen's network calls and hands each outcome to the attached view. Every
 * public method builds an anonymous ResponseSubscriber, in some cases checks its input, then
 * subscribes that subscriber to an ApiClient service call composed with
 * RxTransformers.bindBaseView(this). In each subscriber, success goes through its own onResult
 * helper, onError goes to the view's handleError, onFailure to showError, and onFinish to
 * hideLoading. Every one of these callbacks first checks isViewAttached, so a reply arriving after
 * the view is gone touches nothing. Request bodies are either the request object serialized to
 * JSON or a string map; the token comes from YCAppContext, except in bindPhone, which reads it
 * from SharedPrefsUtil.
 */
package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber;

import android.text.TextUtils;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.baselib.utils.NetworkUtils;
import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.BindPhoneRequest;
import com.bravinex.cxrbusinessclient.bean.request.SendCodeRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.BindWxPhoneBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View2> implements BindPhoneContract.Presenter {

    @Inject
    public BindPhonePresenter() {
    }

    @Override
    public void sendVerifyCode(SendCodeRequest request) {
        // The subscriber is built before the phone check below, so when that check fails it is
        // never subscribed and none of its callbacks, onFinish included, run.
        ResponseSubscriber<Boolean> subscriber = new ResponseSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean data) {
                onResult(data);
            }

            protected void onResult(Boolean aBoolean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onSendCodeResult(aBoolean);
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
        // The mobile number must pass NetworkUtils.isPhoneNumber; otherwise a short toast with the
        // phone_validate text is shown and the method returns without sending any request.
        if (!NetworkUtils.isPhoneNumber(request.getMobile())) {
            ToastUtils.showShort(DisplayUtils.getString3(R.string.phone_validate));
            return;
        }
        // The whole SendCodeRequest is serialized, so every field the caller set on it is sent,
        // not only the mobile number checked above.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().sendCode(requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    /**
     * Requires a non-empty mobile and code; AppOpenId is copied into the request without any
     * check, so a null or empty value still goes out.
     */
    @Override
    public void bindPhone(String AppOpenId, String mobile, String code) {
        ResponseSubscriber<BindWxPhoneBean> subscriber = new ResponseSubscriber<BindWxPhoneBean>() {
            @Override
            protected void onSuccess(BindWxPhoneBean data) {
                onResult(data);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(e);
            }

            protected void onResult(BindWxPhoneBean bindWxPhoneBean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onBindWxPhoneResult(bindWxPhoneBean);
            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(e);
            }
            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        // TextUtils.isEmpty treats null and "" alike, so either stops here with a toast; the
        // mobile check runs first, so when both values are empty only the mobile hint is shown.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(DisplayUtils.getString3(R.string.login_user_hint));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(DisplayUtils.getString3(R.string.login_pwd_hint));
            return;
        }

        BindPhoneRequest request = new BindPhoneRequest();
        request.setAppOpenId(AppOpenId);
        request.setMobile(mobile);
        request.setCode(code);
        // Module is set to the fixed string "1" on every call of this method.
        request.setModule("1");


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(request));
        // The token here is read from SharedPrefsUtil under the "token" key and passed as the
        // first argument of bindWxPhone, while the other calls in this class take it from
        // YCAppContext's getToken.
        ApiClient.getInstance().getApiService().bindWxPhone(SharedPrefsUtil.getInstance().getString("token"), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    /**
     * Sends no body, only the current token; the HeaderInfo reply goes to the view's
     * onLoginSuccess.
     */
    @Override
    public void fetchCityInfo() {
        ResponseSubscriber<HeaderInfo> subscriber = new ResponseSubscriber<HeaderInfo>() {
            @Override
            protected void onSuccess(HeaderInfo data) {
                onResult(data);
            }

            protected void onResult(HeaderInfo info) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoginSuccess(info);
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
        ApiClient.getInstance().getApiService().getHeaderInfo(YCAppContext.getInstance2().getToken())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    /**
     * Sends the params map to the WeChat login endpoint. The resulting string is passed to the view's
     * onCityInfo.
     */
    @Override
    public void bindWxPhone(String wxToken, String deviceId, String clientInfo) {
        ResponseSubscriber<String> subscriber = new ResponseSubscriber<String>() {
            @Override
            protected void onSuccess(String data) {
                onResult(data);
            }

            protected void onResult(String data) {
                if (!isViewAttached()) return;
                getView().onCityInfo(data);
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
        // This call sends a string map rather than a JSON body, with four keys: deviceToken,
        // deviceType, username and deviceVersion.
        HashMap<String, String> params = new HashMap<>();
        // When no UMDeviceToken has been cached, PrefsCache's default "0" is sent as the device
        // token.
        params.put("deviceToken", PrefsCache.getString4(YCAppContext.getInstance2(), "UMDeviceToken", "0"));
        params.put("deviceType", "2");
        // The wxToken argument travels under the "username" key, and clientInfo goes under
        // "deviceVersion" below.
        params.put("username", wxToken);

        params.put("deviceVersion", clientInfo);
        ApiClient.getInstance().getApiService().wxLogin(params)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void queryVillages(VillageListRequest villageListRequest) {
        // This subscriber is built with the false argument, unlike the others in this class, which
        // use the no-argument constructor.
        ResponseSubscriber<StorehouseCodeList> subscriber = new ResponseSubscriber<StorehouseCodeList>(false) {
            @Override
            protected void onSuccess(StorehouseCodeList data) {
                onResult((data));
            }

            protected void onResult(StorehouseCodeList storehouseCodeList) {
                if (!isViewAttached()) return;
                // no list returned
                if (storehouseCodeList == null) {
                    // A null list is reported through onStatusCode with 69632 instead, so
                    // onStorehouseCodeList only ever receives a non-null list.
                    getView().onStatusCode(69632);
                    return;
                }
                getView().onStorehouseCodeList(storehouseCodeList);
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
        // The caller's VillageListRequest is serialized whole as the JSON body and sent together
        // with the YCAppContext token.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(villageListRequest));
        ApiClient.getInstance().getApiService().getStorehouseCodeList(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
