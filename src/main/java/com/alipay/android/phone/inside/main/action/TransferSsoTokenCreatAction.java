/*
 * Creates an ssoToken through "TRANSFER_SSOTOKEN_CREAT_SERVICE". It uses the same wait-and-notify
 * pattern as a login-info request, with a one-element boolean array as the done flag. doAction
 * copies the url, type, phoneToken and ext from the request into a Bundle, starts the service, and
 * waits up to five minutes on a local lock. The callback builds the JSON answer. An integer code
 * of 1000 means success and returns scheme parameters and token expiry. Other codes echo the
 * device and environment fields. A null bundle gives a fixed error code.
 */
package com.alipay.android.phone.inside.main.action;

import android.os.Bundle;

import com.alipay.android.phone.inside.api.action.ActionEnum;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.api.result.transferlogin.SsoTokenCreatCode;
import com.alipay.android.phone.inside.commonbiz.action.SdkAction;
import com.alipay.android.phone.inside.framework.service.IInsideServiceCallback;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

import org.json.JSONObject;

/**
 * 创建用户ssoToken实现类
 *
 *
 */
public class TransferSsoTokenCreatAction implements SdkAction {
    private static final String TAG  = "TransferSsoTokenCreatAction";
    /**
     * 获取信息超时时长5分钟
     */
    private static final long   GET_INFO_TIMEOUT = 300000L;
    /**
     * 返回ActionName
     *
     * @return String
     */
    @Override
    public String getActionName() {
        return ActionEnum.ALIPAY_TRANSFER_SSOTOKEN_CREAT.getActionName();
    }
    /**
     * 执行创建ssoToken操作，等待服务回调后返回结果
     *
     * @param data 请求参数，含url、type、phoneToken、ext
     */

    @Override
    public OperationResult doAction(JSONObject data) {
        LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferSsoTokenCreatAction do actiion");

        final Object mLock = new Object();
        // A one-element array lets the anonymous callback write a flag that it captures as a final
        // variable.
        final boolean[] mDone = new boolean[1];
        final OperationResult<SsoTokenCreatCode> result = new OperationResult<SsoTokenCreatCode>(
                SsoTokenCreatCode.FAILED, getActionName());
        final Bundle extras = new Bundle();
        // optString gives "" for a missing key, so each of the four entries is always present in
        // extras.
        extras.putString("url", data.optString("url"));
        extras.putString("type", data.optString("type"));
        extras.putString("phoneToken", data.optString("phoneToken"));
        extras.putString("ext", data.optString("ext"));
        try {
            ServiceExecutor.startService("TRANSFER_SSOTOKEN_CREAT_SERVICE", extras, new IInsideServiceCallback<Bundle>() {
                @Override
                public void onComplted(Bundle resultBundle) {
                    LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferSsoTokenCreatAction complete");
                    JSONObject mdata = new JSONObject();
                    try{
                        // Bundle.getInt returns 0 for a missing key, so a bundle with no code
                        // takes the failure branch.
                        if (resultBundle != null && 1000 == resultBundle.getInt("code")) {
                            LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferSsoTokenCreatAction complete success");
                            result.setCode(SsoTokenCreatCode.SUCCESS);
                            // The int code is stored as a string, for example 1000 becomes "1000".
                            mdata.put("code", resultBundle.getInt("code")+"");
                            mdata.put("schemeParams",resultBundle.getString("schemeParams"));
                            // getLong returns 0 when the key is absent, so tokenInvalidTime is
                            // written as 0 rather than left out.
                            mdata.put("tokenInvalidTime",resultBundle.getLong("tokenInvalidTime"));
                            mdata.put("isWifi",resultBundle.getString("isWifi"));
                        } else {
                            if (resultBundle != null){
                                // For example, a code of 2001 is written as "2001" along with the
                                // echoed fields, and the result code stays FAILED.
                                mdata.put("code",resultBundle.getInt("code")+"");
                                mdata.put("msg", resultBundle.getString("msg"));
                                mdata.put("ssoScene", resultBundle.getString("ssoScene"));
                                mdata.put("phoneToken",resultBundle.getString("phoneToken"));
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
                            }else {
                                // A null bundle gives the fixed code "800001" and a fixed message.
                                mdata.put("code","800001");
                                mdata.put("msg","数据返回为null");
                            }
                            LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferSsoTokenCreatAction failed");
                        }
                        // If any put throws, the catch below skips this line, so the result string
                        // stays unset while the code may already be SUCCESS.
                        result.setResult(mdata.toString());
                    }catch (Exception e){
                        LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferSsoTokenCreatAction error:"+e.toString());
                    }
                    // This is outside the try, so the waiter is released even when building the
                    // JSON fails.
                    mDone[0] = true;
                    notifyComplete(mLock);
                }
                @Override
                public void onException(Throwable throwable) {
                    // An exception from the service leaves the result FAILED with no result
                    // string.
                    mDone[0] = true;
                    notifyComplete(mLock);
                }
            });
            try {
                synchronized (mLock) {
                    try {
                        // The flag is checked under the lock, so a callback that already finished
                        // prevents a needless wait. Otherwise the thread waits at most 300000 ms,
                        // once, with no loop.
                        if (!mDone[0]) {
                            mLock.wait(GET_INFO_TIMEOUT);
                        }
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferSsoTokenCreatAction wait error");
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferSsoTokenCreatAction wait Throwable e:"+e.toString());
            }
        } catch (Throwable e) {
            // Errors from starting the service are logged, and the FAILED default is returned.
            LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferSsoTokenCreatAction Throwable e:"+e.toString());
        }
        return result;
    }
    /**
     * 通知完成，notifyAll()
     *
     * @param lock 等待中的锁对象
     */
    private void notifyComplete(Object lock) {
        // Holding the monitor is required for notifyAll. It also means the waiter, which holds the
        // same lock, is either already waiting or will see the flag.
        synchronized (lock) {
            LoggerFactory.getTraceLogger().debug(TAG,"transfer login notify");
            lock.notifyAll();
        }

    }
}
