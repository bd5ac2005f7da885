/*
 * Receives WeChat's callback for login and share requests and turns the result into a toast, an
 * EventBus post, or both. onCreate registers the app id and hands the launching intent to the SDK,
 * which calls onReq or onResp on this activity. An intent the SDK does not accept closes the
 * activity at once. A successful login posts the raw authorization code for other components to
 * pick up. On Android 8.0 a window translucency check gates both an orientation reset before
 * super.onCreate and the setRequestedOrientation override.
 */
package com.bravinex.cxrbusinessclient.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.bean.GetWxTokenRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    /**
     * These values are compared with resp.getType(), so they must equal the SDK command types for
     * an auth response and a share response.
     */
    private static final int TYPE_LOGIN = 1;
    private static final int TYPE_SHARE = 2;
    IWXAPI api;
    private Context context;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate so the fixed orientation is already cleared when the
        // base Activity reads it. If reflection fails, isWindowTranslucent returns false and the
        // declared orientation is kept.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            clearFixedOrientation();
        }
        super.onCreate(savedInstanceState);
        context=this;
        LogUtil2.logError("cs-WXEntryActivity----onCreate");
        // The third argument turns on the SDK's signature check, and registerApp uses the same
        // APP_ID from WxConstants.
        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID, true);
        api.registerApp(WxConstants.APP_ID);
        try {
            // A false result means the SDK did not accept the intent, so the empty activity is
            // closed. An exception is only printed, which leaves the activity open.
            if (!api.handleIntent(getIntent(), this)) {
                LogUtil2.logError("参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil2.logError("微信onReq:------>" + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil2.logError( "onResp:------>" + resp.getType());
        LogUtil2.logError("error_code:---->" + resp.errCode);
        int type = resp.getType();
        // Only ERR_OK, ERR_AUTH_DENIED and ERR_USER_CANCEL finish the activity. ERR_UNSUPPORT and
        // every other code return without a message and leave it open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (type == TYPE_LOGIN) {
                    // The cast is valid only for an auth response, which the TYPE_LOGIN check
                    // ensures. The code is posted as it is, not exchanged for a token here.
                    String code = ((SendAuth.Resp) resp).code;
                    LogUtil2.logError("code==" + code);
                    EventBus.getDefault().post(new EventBean(36869, 99, code));
                } else if (type == TYPE_SHARE){
                    ToastUtils.showShort("微信分享成功");
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 拒绝授权登录
                ToastUtils.showShort("拒绝授权微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 取消登录
                String tips = "";
                if (type == TYPE_LOGIN) {
                    tips = "取消了微信登录";
                } else if (type == TYPE_SHARE) {
                    tips = "取消了微信分享";
                }
                ToastUtils.showShort(tips);
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
            default:
                break;
        }

    }
    /**
     * Turns an auth code into a login event in one of two ways, chosen by the "wxlogin"
     * preference, which reads -1 when unset. With flag 1, the raw code is posted under a separate
     * event id and the activity closes without any network call. Otherwise the code is wrapped in
     * a GetWxTokenRequest and sent to getWxAccessToken, and the response string is posted on
     * success. onFailure and onError do nothing, and this path does not call finish.
     */
    private void requestAccessToken(String code) {
       int loginFlag= PrefsCache.getInt2(this,"wxlogin",-1);
        LogUtil2.logError("这里的值"+loginFlag);
       if (loginFlag==1){
           EventBus.getDefault().post(new EventBean(36886, 99, code));
           finish();
           return;
       }
        ResponseSubscriber<String> subscriber = new ResponseSubscriber<String>(){

            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String s) {
                handleToken(s);
            }

            protected void handleToken(String s) {
                LogUtil2.logError(s.toString());
                // Only a non-empty response is posted, under the same event id that onResp uses
                // for a login code.
                if (!TextUtils.isEmpty(s)) {
                    LogUtil2.logError("wxtoekn=="+s);
                    EventBus.getDefault().post(new EventBean(36869, 99, s));
                }
            }

            @Override
            protected void onFailure(YCException e) {

            }

            @Override
            protected void onError(YCException e) {

            }
        };
        GetWxTokenRequest getWxTokenRequest = new GetWxTokenRequest();
        getWxTokenRequest.setCode(code);
        // The request object is serialized by JsonUtils and sent with an application/json media
        // type. The call is composed with RxTransformers.bindActivity(this) before subscribing.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(getWxTokenRequest));
        ApiClient.getInstance().getApiService().getWxAccessToken(body)
                .compose(RxTransformers.bindActivity(this))
                .subscribe(subscriber);
    }
    /**
     * 判断 悬浮窗口 是否透明
     */
    private boolean isWindowTranslucent() {
        // Reads the internal Window styleable array by reflection and resolves it against this
        // activity's theme. It then asks the hidden static ActivityInfo.isTranslucentOrFloating
        // for the answer. A missing class, field or method leaves result false.
        boolean result = false;
        try {
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field field = styleableClass.getField("Window");

            int[] windowStyleable = (int[]) field.get(null);

            TypedArray typedArray = obtainStyledAttributes(windowStyleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            result = (Boolean) method.invoke(null, typedArray);
            typedArray.recycle();
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 清除 Activity 的固定屏幕方向
     */
    private boolean clearFixedOrientation() {
        // Writes SCREEN_ORIENTATION_UNSPECIFIED straight into the base Activity's private
        // mActivityInfo, so this instance drops the orientation it was given. It returns false if
        // the field can't be reached, and onCreate ignores the result.
        try {
            Field mActivityInfo = Activity.class.getDeclaredField("mActivityInfo");
            mActivityInfo.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) mActivityInfo.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            mActivityInfo.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 上透明窗口不设置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {

        } else {
            // This is reached only off Android 8.0 or for an opaque window. On 8.0 with a
            // translucent window the request is dropped, which keeps the orientation cleared in
            // onCreate. Each call repeats the reflective check.
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
