/*
 * Asks the cashier pay service to switch the payment channel and, when it answers with result
 * status "10000", stores the returned code config and reports it back. startForResult builds an
 * order_info string from the user id, the channel held in the last code config and the host mode,
 * then starts the cashier service asynchronously and blocks on a latch until one of the callbacks
 * fires. The filled cashier Bundle decides the result: on success its "result" string is saved as
 * the last code config and the freshly read LAST_SELECT config is returned as simple JSON under
 * resultValue. Otherwise resultCode is FAILED with an empty value.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.inside.barcode.OtpManager;
import com.alipay.android.phone.inside.barcode.generate.CodeConfigManager;
import com.alipay.android.phone.inside.barcode.generate.model.ChannelPolicy;
import com.alipay.android.phone.inside.barcode.generate.model.CodeConfig;
import com.alipay.android.phone.inside.commonbiz.ids.InsideChannel;
import com.alipay.android.phone.inside.commonbiz.ids.OutsideConfig;
import com.alipay.android.phone.inside.commonbiz.ids.RunningConfig;
import com.alipay.android.phone.inside.commonbiz.ids.StaticConfig;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;
import com.alipay.android.phone.inside.framework.service.IInsideServiceCallback;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

public class SwitchChannelService extends AbstractInsideService<JSONObject, Bundle> {

    final static String TAG = "inside";
    final static String CODE_SUCCESS = "SUCCESS";
    final static String CODE_FAILED = "FAILED";

    @Override
    public Bundle startForResult(JSONObject jsonObject) throws Exception {
        Bundle result = new Bundle();
        // Final so the callback can fill it. It is read only after the latch is counted down.
        final Bundle cashierResult = new Bundle();
        final CountDownLatch done = new CountDownLatch(1);

        Bundle params = new Bundle();
        String externalInfo = getExternalInfo();
        params.putString("order_info", externalInfo);
        LoggerFactory.getBehaviorLogger().add("barcde", BehaviorType.EVENT, "BarcodeSwitchChannelReq").message("externalInfo:" + externalInfo);
        ServiceExecutor.startService("com.alipay.android.phone.inside.PHONE_CASHIER_PAY", params, new IInsideServiceCallback<Bundle>() {
            @Override
            public void onComplted(Bundle bundle) {
                if (bundle != null) {
                    cashierResult.putAll(bundle);
                }
                // Both callback paths must count down, or the wait, which has no timeout, never
                // returns.
                done.countDown();
            }

            @Override
            public void onException(Throwable throwable) {
                LoggerFactory.getTraceLogger().error(TAG, throwable);
                done.countDown();
            }
        });
        // Blocks the calling thread until a callback counts down. An interrupt is only logged, and
        // the code goes on with whatever cashierResult holds. An empty Bundle counts as failure.
        try {
            done.await();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        // After onException, cashierResult stays empty, so its status is null and the switch
        // counts as failed.
        if (isSwitchSuccess(cashierResult)) {
            // updateCodeConfig calls startsWith on this value, so a success reply without a
            // "result" entry surfaces as an exception thrown from startForResult.
            updateCodeConfig(getSwitchResult(cashierResult));
            // Reads back the config just stored, using the LAST_SELECT policy. A null config still
            // reports SUCCESS, with an empty resultValue.
            CodeConfig codeConfig = CodeConfigManager.getInstance().getCodeConfig(getContext(), ChannelPolicy.LAST_SELECT);
            result = buildResult(CODE_SUCCESS, codeConfig == null ? "" : codeConfig.serializeSimpleJson());
        } else {
            result = buildResult(CODE_FAILED, "");
        }
        return result;
    }

    private String getSwitchResult(Bundle result) {
        return result.getString("result");
    }

    //注意：需要带上大括号： {...}
    private void updateCodeConfig(String codeCofig) {
        // Braces are added only when the string neither starts with "{" nor ends with "}": "a:1"
        // becomes "{a:1}", while "{a:1" is kept as is because it already starts with "{".
        if (!codeCofig.startsWith("{") && !codeCofig.endsWith("}")) {
            codeCofig = "{" + codeCofig + "}";
        }
        CodeConfigManager.getInstance().updateLastCodeConfig(getContext(), codeCofig);
    }

    private Bundle buildResult(String code, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("resultCode", code);
        bundle.putString("resultValue", value);
        return bundle;
    }

    private boolean isSwitchSuccess(Bundle result) {
        String resultStatus = result.getString("resultStatus");
        // Logs the status and the whole cashier Bundle before the comparison, so failed switches
        // are recorded too.
        LoggerFactory.getBehaviorLogger().add("barcode", BehaviorType.EVENT, "BarcodeSwitchChannelResult").param1(resultStatus).message(result.toString());
        // TextUtils.equals accepts null, so a missing resultStatus simply yields false.
        return TextUtils.equals("10000", resultStatus);
    }

    // biz_type=switch_channel&biz_identity=userassets10001&user_id=<userId>&trade_from=6003&app_name=alipay
    // &assigned_channel=pcredit&extern_token=<token>
    private String getExternalInfo() {
        String userId = RunningConfig.getUserId();
        // String.format would write a null user id as the text "null", so it is replaced with an
        // empty string first.
        if (userId == null) {
            userId = "";
        }

        String lastSelectChannel = "";
        // assigned_channel is taken from the last stored code config, and stays empty when there
        // is none or it lacks the key.
        Bundle bundle = OtpManager.getInstance().getLastCodeConfig();
        if (bundle != null) {
            lastSelectChannel = bundle.getString("assignedChannel", "");
        }

        String extInfo = "";
        // The Tao channel sends app_name "tb" and appends extern_token from
        // OutsideConfig.getSid(). Every other channel sends "alipay", or "inside" in merchant
        // mode, and no token.
        if (StaticConfig.getInsideChannel() == InsideChannel.Tao) {
            String appName = "tb";
            // Values are inserted without URL encoding, so a value containing "&" or "=" would
            // split into extra fields.
            extInfo = String.format("biz_type=switch_channel&biz_identity=userassets10001&user_id=%s&trade_from=6003&app_name=%s&assigned_channel=%s&extern_token=%s", userId, appName, lastSelectChannel, OutsideConfig.getSid());
        } else {
            String appName = "alipay";
            if (StaticConfig.isMerchantMode()) {
                appName = "inside";
            }
            extInfo = String.format("biz_type=switch_channel&biz_identity=userassets10001&user_id=%s&trade_from=6003&app_name=%s&assigned_channel=%s", userId, appName, lastSelectChannel);
        }
        return extInfo;
    }
}
