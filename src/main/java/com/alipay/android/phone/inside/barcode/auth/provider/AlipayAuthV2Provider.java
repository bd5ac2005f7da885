/*
 * Tries authorization through the V2 cashier auth service first and falls back to
 * AlipayAuthProvider when the cashier asks to switch to the mobile cashier. startCashierAuth
 * starts the service and blocks on a per-instance lock until a callback sets cashierAuthDone. The
 * callback sorts the returned Bundle into success, degrade or failure. Success needs errorCode "0"
 * and a result JSON whose success is "true". The paymentCode item's result is then wrapped as JSON
 * and the item is handed to the OTP seed store. RunningConfig's authorizing flag spans each
 * blocking call.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝授权tiny接口，降级时改走AlipayAuthProvider
 */
public class AlipayAuthV2Provider extends AbstractAuthProvider {
    static final String KEY_SERVICE_AUTH_V2 = "com.alipay.android.phone.inside.PHONE_CASHIER_AUTH_V2";

    private final Object CASHIER_AUTH_LOCK = new Object();

    /**
     * Guarded by CASHIER_AUTH_LOCK. It is reset before the service starts and set by either
     * callback, so completion does not depend on what the result Bundle contains.
     */
    private boolean cashierAuthDone;

    @Override
    public Bundle startAuth(JSONObject request) throws Exception {
        String signParams = (String) request.optString("authBizData");
        dealUniformity(request);
        // The authBizData value is sent to the V2 service under the signParams option.
        Bundle authResult = startCashierAuth(signParams);

        if (isAuthDegrade(authResult)) {
            // On DEGRADE the whole request is retried by a new AlipayAuthProvider. That provider
            // runs dealUniformity a second time on the same request before its own blocking
            // cashier call.
            return new AlipayAuthProvider().startAuth(request);
        }
        return authResult;
    }

    private boolean isAuthDegrade(Bundle data) {
        // A null Bundle is not a degrade; any code other than DEGRADE returns the V2 result
        // unchanged.
        return null != data && TextUtils.equals(data.getString(KEY_CODE), VALUE_DEGRADE);
    }

    /**
     * 唤起收银台授权tiny接口，阻塞等待回调结果
     */
    protected Bundle startCashierAuth(String signParams) {
        LoggerFactory.getBehaviorLogger().addBehavior("auth", BehaviorType.EVENT, "CashierAuthV2Start");

        Bundle options = new Bundle();
        final Bundle authResult = new Bundle();

        options.putString("signParams", signParams);

        RunningConfig.setIsAuthorizing(true);

        synchronized (CASHIER_AUTH_LOCK) {
            // Reset under the lock before startService, so a flag left true by an earlier call on
            // this instance cannot end the coming wait at once.
            cashierAuthDone = false;
        }

        ServiceExecutor.startService(KEY_SERVICE_AUTH_V2, options, getAuthCallback(authResult));

        // Blocks with no timeout until a callback marks completion and calls notifyAll. authResult
        // is complete once the wait returns normally.
        synchronized (CASHIER_AUTH_LOCK) {
            try {
                // The flag is checked before each wait, so a callback that completed before this
                // block leaves nothing to wait for.
                while (!cashierAuthDone) {
                    CASHIER_AUTH_LOCK.wait();
                }
            } catch (Throwable e) {
                LoggerFactory.getExceptionLogger().addException("auth", "CashierAuthV2WaitEx", e);
            }
        }

        RunningConfig.setIsAuthorizing(false);

        LoggerFactory.getBehaviorLogger().addBehavior("auth", BehaviorType.EVENT, "CashierAuthV2End");

        return authResult;
    }

    /**
     * 解析收银台处理结果码，判断是否需要降级
     */
    private boolean isPaymentAuthDegrade(Bundle result) {
        // Degrades only when the result JSON has success "false" and errorCode
        // SWITCH_TO_MOBILECASHIER; for example
        // {"success":false,"errorCode":"SWITCH_TO_MOBILECASHIER"} returns true. Result data that
        // fails to parse is logged and returns false.
        boolean degrade = false;
        String resultData = result.getString("result");

        String authResult = "";
        String errorCode = "";

        try {
            JSONObject resultObject = new JSONObject(resultData);
            authResult = resultObject.optString("success");
            errorCode = resultObject.optString("errorCode");

            if (TextUtils.equals(authResult, "false")
                    && TextUtils.equals(errorCode, "SWITCH_TO_MOBILECASHIER")) {
                LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "PaymentAuthDegrade");
                degrade = true;
            }
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode", "PaymentAuthDegradeEx", e);
        }
        return degrade;
    }

    /**
     * 解析收银台返回值
     */
    private boolean isPaymentAuthSuccess(Bundle result) {
        boolean success = false;

        // A top-level errorCode other than "0", including a missing one, fails before the result
        // JSON is read.
        String renderErrorCode = result.getString("errorCode");
        if (TextUtils.equals("0", renderErrorCode)) {
            String resultData = result.getString("result");
            String authResult = "";
            String errorCode = "";

            if (!TextUtils.isEmpty(resultData)) {
                try {
                    JSONObject resultObject = new JSONObject(resultData);
                    authResult = resultObject.optString("success");
                    errorCode = resultObject.optString("errorCode");

                    // optString turns a JSON boolean true into "true", so both true and "true"
                    // count as success.
                    if (TextUtils.equals(authResult, "true")) {
                        success = true;
                    } else {
                        success = false;
                        LoggerFactory.getExceptionLogger().addException("barcode", "PaymentAuthError", "globalErrorCode:" + errorCode);
                    }
                } catch (Throwable e) {
                    LoggerFactory.getExceptionLogger().addException("barcode", "PaymentAuthResultEx", e);
                    success = false;
                }
            } else {
                LoggerFactory.getExceptionLogger().addException("barcode", "PaymentAuthResultEmpty", "");
            }
        } else {
            LoggerFactory.getExceptionLogger().addException("barcode", "PaymentAuthRenderError", "renderErrorCode:" + renderErrorCode);
        }
        return success;
    }

    /**
     * 从收银台结果中提取付款码信息项
     */
    private JSONObject getPaymentCodeItem(String paramsData) throws JSONException {
        // Returns the first authItemConfirmResults entry whose authType is paymentCode, or null
        // when the array is missing or has no such entry. A non-object entry makes the cast throw,
        // which the callback turns into FAILED.
        JSONObject json = new JSONObject(paramsData);
        JSONArray jsonArray = json.optJSONArray("authItemConfirmResults");
        JSONObject paymentResult = null;
        JSONObject item = null;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                item = (JSONObject) jsonArray.get(i);
                String authType = item.optString("authType");
                if (TextUtils.equals(authType, "paymentCode")) {
                    paymentResult = item;
                    break;
                }
            }
        }
        return paymentResult;
    }

    private IInsideServiceCallback<Bundle> getAuthCallback(final Bundle authResult) {
        return new IInsideServiceCallback<Bundle>() {
            @Override
            public void onComplted(Bundle result) {
                LoggerFactory.getTraceLogger().print(TAG, "cashier auth result:" + (result == null ? "" : result.toString()));
                try {
                    // A null result throws here and the catch marks FAILED.
                    String errorCode = result.getString("errorCode");
                    LoggerFactory.getBehaviorLogger().add("auth", BehaviorType.EVENT, "CashierAuthV2End").param1(errorCode);

                    // Success is checked before degrade, so a result counts as a degrade only if
                    // it was not a success.
                    if (isPaymentAuthSuccess(result)) {
                        LoggerFactory.getBehaviorLogger().addBehavior("auth", BehaviorType.EVENT, "CashierAuthV2Success","");
                        String authRst = result.getString("result");
                        JSONObject paymentResult = getPaymentCodeItem(authRst);
                        // Without a paymentCode item the outcome is still SUCCESS, with an empty
                        // token wrapped as {"result":""}.
                        String paytoken = paymentResult != null ? paymentResult.optString("result") : "";
                        authResult.putString(KEY_RESULT, getResult(paytoken));
                        new OtpSeedUpdate("AuthV2").saveOtpSeed(paymentResult, true);
                        // The code is written after the result and seed steps; if either throws,
                        // the catch sets FAILED instead.
                        authResult.putString(KEY_CODE,VALUE_SUCCESS);
                    } else if (isPaymentAuthDegrade(result)) {
                        authResult.putString(KEY_CODE, VALUE_DEGRADE);
                    } else {
                        LoggerFactory.getBehaviorLogger().addBehavior("auth", BehaviorType.EVENT, "CashierAuthV2Failed", "result:" + result.toString());
                        authResult.putString(KEY_CODE, VALUE_FAILED);
                    }
                } catch (Throwable e) {
                    authResult.putString(KEY_CODE, VALUE_FAILED);
                    LoggerFactory.getExceptionLogger().addException("auth", "CashierAuthV2CompltedEx", e);
                } finally {
                    synchronized (CASHIER_AUTH_LOCK) {
                        // The flag is set under the lock and notifyAll sits in finally, so the
                        // waiter wakes on every path.
                        cashierAuthDone = true;
                        CASHIER_AUTH_LOCK.notifyAll();
                    }
                }
            }

            @Override
            public void onException(Throwable exception) {
                authResult.putString(KEY_CODE, VALUE_FAILED);
                LoggerFactory.getExceptionLogger().addException("auth", "CashierAuthV2EndEx", exception);
                synchronized (CASHIER_AUTH_LOCK) {
                    cashierAuthDone = true;
                    CASHIER_AUTH_LOCK.notifyAll();
                }
            }

        };
    }

    protected String getResult(String result) throws Exception {
        // Same wrapping as AlipayAuthProvider: "tok" becomes {"result":"tok"}.
        JSONObject resultObj = new JSONObject();
        resultObj.put("result", result);
        return resultObj.toString();
    }
}
