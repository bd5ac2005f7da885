/*
 * Exported service through which an integrating app ends its authorization with the inside SDK.
 * startForResult first runs the account-uniformity service with reLogin forced to false, then
 * sends the unauth RPC and maps its answer to a SUCCESS or FAILED resultCode.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.rpc.BarcodePayRequest;
import com.alipay.android.phone.inside.barcode.rpc.unauth.InsideSdkCloseResult;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

import org.json.JSONObject;

/**
 * 导出服务，接入方主动与insideSdk解约
 */
public class UnAuthService extends AbstractInsideService<JSONObject, Bundle> {
    @Override
    public Bundle startForResult(JSONObject jsonObject) throws Exception {
        /* server与客户端约定好的解约返回Code */
        Bundle bundle = new Bundle();

        // dealUniformity catches every throwable, so a failed uniformity check never stops the
        // unauth request that follows.
        dealUniformity(jsonObject);

        InsideSdkCloseResult result = BarcodePayRequest.unAuth();
        // A null result means the RPC threw; BarcodePayRequest.unAuth has already logged that
        // exception.
        if (result != null && result.success) {
            bundle.putString("resultCode", "SUCCESS");
        } else {
            bundle.putString("resultCode", "FAILED");
        }
        return bundle;
    }

    private void dealUniformity(JSONObject jsonObject) {
        try {
            // Writes into the caller's JSONObject itself, so the caller sees reLogin=false
            // afterwards.
            jsonObject.put("reLogin", false);
            Bundle ret = (Bundle) ServiceExecutor.startServiceForResult("COMMONBIZ_SERVICE_ACCOUNTUNIFORMITY", jsonObject);
            LoggerFactory.getTraceLogger().print("inside", "UnAuthService::dealUniformity > " + ret);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().print("inside", e);
        }
    }
}
