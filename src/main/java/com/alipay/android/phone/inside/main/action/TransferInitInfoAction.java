/*
 * Gets login initialization data from "TRANSFER_INIT_SERVICE" in one call and returns it as a JSON
 * string. There is no callback or lock. startServiceForResult hands back the Bundle directly, and
 * its string fields are copied under the same key names. The code becomes SUCCESS whenever that
 * call and the cast return without throwing, whatever the bundle contains.
 */
package com.alipay.android.phone.inside.main.action;

import android.os.Bundle;

import com.alipay.android.phone.inside.api.action.ActionEnum;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.api.result.transferlogin.TransferInitInfoCode;
import com.alipay.android.phone.inside.commonbiz.action.SdkAction;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取登陆初始化入口实现类
 *
 */
public class TransferInitInfoAction implements SdkAction {

    private static final String TAG  = "TransferInitInfoAction";

    /**
     * 返回ActionName
     *
     * @return String
     */
    @Override
    public String getActionName() {
        return ActionEnum.ALIPAY_TRANSFER_INIT_INFO_STATUS.getActionName();
    }

    /**
     * 执行获取初始化信息操作
     *
     * @param data 请求参数，含url
     */

    @Override
    public OperationResult doAction(JSONObject data) {
        LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferInitInfoAction do actiion");

        OperationResult<TransferInitInfoCode> result = new OperationResult<TransferInitInfoCode>(
                TransferInitInfoCode.FAILED, getActionName());
        final Bundle extras = new Bundle();
        // A null data argument still sends a url key, set to the empty string.
        extras.putString("url", data == null ? "" : data.optString("url"));
        try {
            // A result that is not a Bundle throws ClassCastException. That is caught below, and
            // the result stays FAILED.
            Bundle resultBundle = (Bundle) ServiceExecutor.startServiceForResult("TRANSFER_INIT_SERVICE", extras);
            JSONObject mdata = new JSONObject();
            if(resultBundle != null){
                try{
                    // Keys missing from the bundle give null values, and put then drops them from
                    // the JSON.
                    mdata.put("uuid", resultBundle.getString("uuid"));
                    mdata.put("ssoScene", resultBundle.getString("ssoScene"));
                    mdata.put("productId",resultBundle.getString("productId"));
                    mdata.put("productVersion",resultBundle.getString("productVersion"));
                    mdata.put("imei",resultBundle.getString("imei"));
                    mdata.put("utdid",resultBundle.getString("utdid"));
                    mdata.put("wifiNodeName",resultBundle.getString("wifiNodeName"));
                    mdata.put("wirelessMac",resultBundle.getString("wirelessMac"));
                    mdata.put("osVersion",resultBundle.getString("osVersion"));
                    mdata.put("machineType",resultBundle.getString("machineType"));
                    mdata.put("screenResolution",resultBundle.getString("screenResolution"));
                    mdata.put("cpuInfo",resultBundle.getString("cpuInfo"));
                    mdata.put("memoryInfo",resultBundle.getString("memoryInfo"));
                    mdata.put("ipOutside",resultBundle.getString("ipOutside"));
                    mdata.put("osType",resultBundle.getString("osType"));
                    mdata.put("isWiFi",resultBundle.getString("isWiFi"));
                    mdata.put("sdkVersion",resultBundle.getString("sdkVersion"));
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
            // A null bundle still produces "{}" as the result string.
            result.setResult(mdata.toString());
            // SUCCESS is set without checking any code in the bundle.
            result.setCode(TransferInitInfoCode.SUCCESS);
        } catch (Throwable e) {
            // After a failure the result keeps FAILED and has no result string.
            LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferInitInfoAction Throwable e:"+e.toString());
        }
        return result;

    }

}
