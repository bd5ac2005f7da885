/*
 * Delegates authorization to the wallet plugin's cashier auth service. It sends the whole request
 * as JSON text, an environment string fetched from another service, and needLogin false. The call
 * returns synchronously. On a SUCCESS code, the memo in the result JSON is URL-decoded and loses
 * one brace pair when doubled. It is then saved as channel info after the barcode seed is deleted,
 * and memo is dropped from the returned result. Bundles with any other code pass through
 * unchanged.
 */
package com.alipay.android.phone.inside.barcode.auth.provider;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.inside.barcode.util.OtpSeedUpdate;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * 三方授权，调用钱包插件收银台授权服务
 */
public class ThirdPartyAuthProvider extends AbstractAuthProvider {
    static final String CASHIER_SERVICE_INSIDE_ENV = "com.alipay.android.phone.inside.INSIDE_ENV";

    /**
     * These hide the base class constants of the same names and hold the same values.
     */
    static final String KEY_CODE = "code";

    static final String KEY_RESULT = "result";

    static final String CODE_SUCCESS = "SUCCESS";

    static final String CODE_FAILED = "FAILED";

    static final String CODE_TIMEOUT = "TIMEOUT";

    @Override
    public Bundle startAuth(JSONObject request) throws Exception {
        Bundle options = new Bundle();
        options.putString("args", request.toString());
        options.putString("insideEnv", getInsideEnv());
        options.putBoolean("needLogin", false);

        Bundle authResult = (Bundle) ServiceExecutor.startServiceForResult("WALLET_PLUGIN_CASHIER_AUTH_SERVICE", options);

        return buildResult(authResult);
    }

    private String getInsideEnv() throws Exception {
        Bundle options = new Bundle();
        options.putString("biz", "barCodeAuth");
        // Exceptions from the environment service propagate out of startAuth, unlike the
        // extend-params lookup in AlipayAuthProvider.
        String insideEnv = (String) ServiceExecutor.startServiceForResult(CASHIER_SERVICE_INSIDE_ENV, options);
        return insideEnv;
    }

    private Bundle buildResult(Bundle authResult) {
        // A null authResult throws here, outside the try, so the exception reaches the caller.
        String code = authResult.getString(KEY_CODE);
        if (!TextUtils.equals(code, CODE_SUCCESS)) {
            return authResult;
        }

        String resultPack = authResult.getString(KEY_RESULT);

        try {
            JSONObject jsonObject = new JSONObject(resultPack);
            String memo = jsonObject.optString("memo", "");
            // Example: %7B%7Babc%7D%7D decodes to {{abc}} and is then trimmed to {abc}.
            memo = URLDecoder.decode(memo, "UTF-8");
            if (memo.startsWith("{{") && memo.endsWith("}}")) {
                // memo wrapped as {{xxx}}: drop the outer pair of braces
                memo = memo.substring(1, memo.length() -1);
            }

            // The seed delete runs before the new channel info is saved; if either throws,
            // KEY_RESULT keeps its original text, memo included.
            ServiceExecutor.startServiceForResult("BARCODE_PLUGIN_DELETE_SEED", new Bundle());
            new OtpSeedUpdate("Auth").saveChannelInfo(memo);

            // memo is removed from the returned JSON. If any step throws, the bundle is returned
            // marked FAILED.
            jsonObject.remove("memo");
            authResult.putString(KEY_RESULT, jsonObject.toString());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            authResult.putString(KEY_CODE, CODE_FAILED);
        }

        return authResult;
    }
}
