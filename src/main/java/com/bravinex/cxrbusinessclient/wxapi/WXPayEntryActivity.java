/*
 * Shows a payment result layout while the WeChat SDK delivers the pay callback, reports the
 * outcome by toast and an EventBus post, then closes. Both onCreate and onNewIntent pass the
 * current intent to handleIntent, which calls onResp here. Only responses of the pay command type
 * are acted on. The Android 8.0 translucency handling mirrors WXEntryActivity: orientation is
 * cleared before super.onCreate, and later orientation requests are ignored on that version.
 */
package com.bravinex.cxrbusinessclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            clearFixedOrientation();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_result);
        // Unlike WXEntryActivity, no signature flag is passed and registerApp is not called. The
        // result of handleIntent is ignored, so an intent the SDK does not accept leaves this
        // layout showing.
        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that a later getIntent returns this new callback rather than
        // the intent that started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The activity stays open for responses of other command types and for pay results with a
        // code other than 0, -1 or -2.
        if(resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            LogUtil2.logError(resp.toString());
          switch (resp.errCode){
              case 0:
                  ToastUtils.showShort("支付成功");
                  // Success posts an event with no extra value. Failure and cancel share one event
                  // id and differ only in the second value, which is the errCode (-1 or -2).
                  EventBus.getDefault().post(new EventBean(36867));
                  finish();
                  break;
              case -1:
                  ToastUtils.showShort("支付失败");
                  EventBus.getDefault().post(new EventBean(37123,-1));
                  finish();
                  break;
              case -2:
                  ToastUtils.showShort("支付取消");
                  EventBus.getDefault().post(new EventBean(37123,-2));
                  finish();
                  break;
          }
        }
    }

    /**
     * 判断 悬浮窗口 是否透明
     */
    private boolean isWindowTranslucent() {
        // This is the same reflective check as in WXEntryActivity: it gives false whenever the
        // internal styleable or the hidden method can't be reached.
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
        try {
            // Clears the orientation on this instance's ActivityInfo before the base class reads
            // it, and returns false if the private field is missing.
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
            // On Android 8.0 with a translucent window, every orientation request is dropped
            // instead of reaching this call.
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
