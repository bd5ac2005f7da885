/*
 * Runs authorization through the phone cashier service and blocks the calling thread until its
 * callback reports back. startAuth reads authBizData from the request and runs the uniformity
 * step. startCashierAuth then sends the auth info together with extend params fetched from a
 * separate service. The callback fills a result Bundle with KEY_CODE and, on success, a
 * JSON-wrapped result and a saved OTP seed, then notifies the per-instance lock the caller waits
 * on. RunningConfig's authorizing flag stays true for the whole blocking call.
 */
package com.alipay.android.phone.inside.barcode.auth.provider;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.inside.barcode.util.OtpSeedUpdate;
import com.alipay.android.phone.inside.commonbiz.ids.RunningConfig;
import com.alipay.android.phone.inside.framework.service.IInsideServiceCallback;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;

import org.json.JSONObject;

/**
 * 支付宝授权，唤起收银台授权json接口
 */
public class AlipayAuthProvider extends AbstractAuthProvider {

    private static final String PARAMS_EXTEND_PARAMS = "extend_params";
    private static final String PARAM_AUTH_INFO = "auth_info";

    /**
     * Per-instance monitor shared by the wait in startCashierAuth and both callback paths; the
     * result Bundle's KEY_CODE entry is the completion signal.
     */
    private final Object CASHIER_AUTH_LOCK = new Object();

    @Override
    public Bundle startAuth(JSONObject request) throws Exception {
        // optString returns an empty string when authBizData is absent, so the cashier is still
        // started with empty auth info.
        String authBizData = (String) request.optString("authBizData");
        dealUniformity(request);
        return startCashierAuth(authBizData);
    }

    /**
     * Falls back to an empty string when the extend-params service throws, so a failed lookup does
     * not stop the auth call.
     */
    private String getExtendParams() {
        String extendParams = "";
        Bundle options = new Bundle();
        options.putString("bizType", "innerQrCodeAuth");
        try {
            extendParams = (String) ServiceExecutor.startServiceForResult("com.alipay.android.phone.inside.EXTEND_PARAMS", options);
        } catch (Exception t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
            extendParams = "";
        }
        return extendParams;
    }

    /**
     * 唤起收银台授权json接口，阻塞等待回调结果
     */
    protected Bundle startCashierAuth(String authBizData) {
        LoggerFactory.getBehaviorLogger().addBehavior("auth", BehaviorType.EVENT, "CashierAuthStart");

        Bundle options = new Bundle();
        final Bundle authResult = new Bundle();

        options.putString(PARAM_AUTH_INFO, authBizData);
        options.putString(PARAMS_EXTEND_PARAMS, getExtendParams());

        // Set before the service starts and cleared only after the wait ends, so the flag covers
        // the whole blocking period.
        RunningConfig.setIsAuthorizing(true);

        ServiceExecutor.startService("com.alipay.android.phone.inside.PHONE_CASHIER_PAY", options, getAuthCallback(authResult));

        // Blocks the calling thread with no timeout until onComplted or onException has set
        // KEY_CODE and called notifyAll. authResult is filled before that notify.
        synchronized (CASHIER_AUTH_LOCK) {
            try {
                // The key is checked before waiting, so a callback that already finished, even
                // synchronously inside startService, does not leave this thread waiting.
                while (!authResult.containsKey(KEY_CODE)) {
                    CASHIER_AUTH_LOCK.wait();
                }
            } catch (Throwable e) {
                LoggerFactory.getExceptionLogger().addException("auth", "CashierAuthWaitEx", e);
            }
        }

        RunningConfig.setIsAuthorizing(false);

        LoggerFactory.getBehaviorLogger().addBehavior("auth", BehaviorType.EVENT, "CashierAuthEnd");

        return authResult;
    }

    private IInsideServiceCallback<Bundle> getAuthCallback(final Bundle authResult) {

        return new IInsideServiceCallback<Bundle>() {

            @Override
            public void onComplted(Bundle result) {
                LoggerFactory.getTraceLogger().print(TAG, "cashier auth result:" + (result == null ? "" : result.toString()));
                try {
                    // A null result throws here; the catch below then marks the outcome FAILED.
                    String resultStatus = (String) result.getString("resultStatus");
                    LoggerFactory.getBehaviorLogger().add("auth", BehaviorType.EVENT, "CashierAuthEnd").param1(resultStatus);

                    // Only resultStatus 9000 counts as success; any other value, or a missing one,
                    // takes the failure branch.
                    if (TextUtils.equals("9000",resultStatus)) {
                        String outPutSeed = (String) result.getString("memo");
                        String authRst = (String) result.getString("result");

                        // KEY_CODE is written only after the result and the seed save, because the
                        // waiting thread treats its presence as completion.
                        authResult.putString(KEY_RESULT, getResult(authRst));
                        // The memo field goes to the OTP seed store; if that throws, the catch
                        // records FAILED instead of SUCCESS.
                        new OtpSeedUpdate("Auth").saveOtpSeed(outPutSeed, true);
                        authResult.putString(KEY_CODE, VALUE_SUCCESS);
                    } else {
                        LoggerFactory.getBehaviorLogger().addBehavior("auth", BehaviorType.EVENT, "CashierAuthFailed", "result:" + result.toString());
                        authResult.putString(KEY_CODE, VALUE_FAILED);
                    }
                } catch (Throwable e) {
                    authResult.putString(KEY_CODE, VALUE_FAILED);
                    LoggerFactory.getExceptionLogger().addException("auth", "CashierAuthCompltedEx", e);
                } finally {
                    // notifyAll sits in finally so the waiter wakes on every path, including
                    // exceptions.
                    synchronized (CASHIER_AUTH_LOCK) {
                        CASHIER_AUTH_LOCK.notifyAll();
                    }
                }
            }

            @Override
            public void onException(Throwable exception) {
                // The code is set before notifying, so the wait loop's condition already holds
                // when the thread wakes.
                authResult.putString(KEY_CODE, VALUE_FAILED);
                LoggerFactory.getExceptionLogger().addException("auth", "CashierAuthEndEx", exception);
                synchronized (CASHIER_AUTH_LOCK) {
                    CASHIER_AUTH_LOCK.notifyAll();
                }
            }
        };
    }

    /**
     * 拼装返回结果
     */
    protected String getResult(String result) throws Exception {

        // For example, "abc" becomes {"result":"abc"}; a null input leaves the object empty,
        // giving {}.
        JSONObject resultObj = new JSONObject();
        resultObj.put("result", result);
        return resultObj.toString();
    }

}
