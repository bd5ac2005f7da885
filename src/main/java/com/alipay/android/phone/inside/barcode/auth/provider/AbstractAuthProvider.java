/*
 * Defines the shared base for barcode auth providers: the Bundle keys and code values that
 * subclasses write, an abstract startAuth that turns a JSON request into a result Bundle, and a
 * uniformity step that passes the request to the account-uniformity service before auth starts.
 */
package com.alipay.android.phone.inside.barcode.auth.provider;

import android.os.Bundle;

import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

import org.json.JSONObject;

public abstract class AbstractAuthProvider {
    static final String KEY_CODE = "code";

    static final String KEY_RESULT = "result";

    static final String VALUE_SUCCESS = "SUCCESS";

    static final String VALUE_FAILED = "FAILED";

    static final String VALUE_DEGRADE = "DEGRADE";

    static final String VALUE_TIMEOUT = "TIMEOUT";

    protected static final String TAG = "inside";

    public abstract Bundle startAuth(JSONObject request) throws Exception;

    /**
     * Changes the caller's request by setting reLogin to false before passing it on. The service's
     * returned Bundle is only logged, and any failure is logged and swallowed, so auth continues
     * either way.
     */
    protected void dealUniformity(JSONObject request){
        try {
            request.put("reLogin",false);
            Bundle bundle = (Bundle) ServiceExecutor.startServiceForResult("COMMONBIZ_SERVICE_ACCOUNTUNIFORMITY", request);
            LoggerFactory.getTraceLogger().print(TAG, "AbstractAuthProvider::dealUniformity > " + bundle);
        }catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

}
