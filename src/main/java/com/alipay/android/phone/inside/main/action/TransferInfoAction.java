/*
 * Asks a service for transfer-login information and blocks the calling thread until the service
 * calls back or five minutes pass. doAction passes an optional url in a Bundle to
 * "TRANSFER_LOGIN_INFO_SERVICE" and then waits on a local lock. Both callback methods set a shared
 * done flag and then call notifyComplete to wake the waiter. The result starts as FAILED and
 * changes to SUCCESS only when the returned bundle's code is "success".
 */
package com.alipay.android.phone.inside.main.action;

import android.os.Build;
import android.os.Bundle;

import com.alipay.android.phone.inside.api.action.ActionEnum;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.api.result.transferlogin.TransferLoginInfoCode;
import com.alipay.android.phone.inside.commonbiz.action.SdkAction;
import com.alipay.android.phone.inside.framework.service.IInsideServiceCallback;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 获取用户用户信息入口实现类
 */
public class TransferInfoAction implements SdkAction {
    private static final String TAG  = "TransferInfoAction";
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
        // The same name labels the OperationResult that doAction builds.
        return ActionEnum.ALIPAY_TRANSFER_LOGIN_INFO.getActionName();
    }
    /**
     * 执行获取登录信息操作，等待服务回调后返回结果
     *
     * @param data 请求参数，可含url
     */

    @Override
    public OperationResult doAction(JSONObject data) {
        LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferInfoAction do actiion");

        // The callback and the waiting thread share the lock and the flag. The flag is checked
        // while holding the lock, so a callback that finishes before wait is reached does not
        // leave the thread waiting for the full timeout.
        final Object mLock = new Object();
        final AtomicBoolean done = new AtomicBoolean(false);
        // The result stays FAILED on timeout, on a thrown error, on onException, and on any
        // non-success code.
        final OperationResult<TransferLoginInfoCode> result = new OperationResult<TransferLoginInfoCode>(
                TransferLoginInfoCode.FAILED, getActionName());
        final Bundle extras = new Bundle();
        // When data is null, extras gets no url key at all.
        if (data != null) {
            extras.putString("url", data.optString("url"));
        }
        try {
            ServiceExecutor.startService("TRANSFER_LOGIN_INFO_SERVICE", extras, new IInsideServiceCallback<Bundle>() {
                @Override
                public void onComplted(Bundle resultBundle) {
                    LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferInfoAction complete");
                    // When resultBundle is null, this stays empty, so the result string is "{}".
                    JSONObject mdata = new JSONObject();
                    if(resultBundle != null){
                        try{
                            // Bundle.getString returns null for a missing key, and JSONObject.put
                            // with a null value removes the key, so absent entries are left out of
                            // the output.
                            mdata.put("code", resultBundle.getString("code"));
                            mdata.put("uuid", resultBundle.getString("uuid"));
                            mdata.put("phoneToken",resultBundle.getString("phoneToken"));
                            mdata.put("productId",resultBundle.getString("productId"));
                            mdata.put("machineType",resultBundle.getString("machineType"));
                            mdata.put("ipOutside",resultBundle.getString("ipOutside"));
                            mdata.put("ssoScene",resultBundle.getString("ssoScene"));
                            mdata.put("userLabel",resultBundle.getString("userLabel"));
                            // The bundle key phoneNo is written under the name phoneNumber.
                            mdata.put("phoneNumber",resultBundle.getString("phoneNo"));
                            // The device brand and the fixed sdkVersion are added only when a
                            // bundle is present.
                            mdata.put("brandType", Build.BRAND);
                            mdata.put("sdkVersion","2.0");
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                    // A bundle code of "success" rewrites the JSON code to "1000", giving
                    // {"code":"1000",...}. Any other code, such as "fail", stays in the JSON as
                    // is, and the result code stays FAILED.
                    if (resultBundle != null && "success".equals(resultBundle.getString("code"))) {
                        LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferInfoAction complete success");
                        result.setCode(TransferLoginInfoCode.SUCCESS);
                        try{
                            mdata.put("code", "1000");
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    } else {
                        LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferInfoAction failed");
                    }
                    result.setResult(mdata.toString());
                    // The flag is set before notifying, so a waiter that has not yet entered wait
                    // sees it and skips waiting.
                    done.set(true);
                    notifyComplete(mLock);
                }
                @Override
                public void onException(Throwable throwable) {
                    // On this path no result string is set and the code stays FAILED.
                    done.set(true);
                    notifyComplete(mLock);
                }
            });
            try {
                synchronized (mLock) {
                    try {
                        // Waits at most 300000 ms. The wait is not in a loop, so any wakeup or
                        // timeout returns at once with whatever the result holds.
                        if (!done.get()) {
                            mLock.wait(GET_INFO_TIMEOUT);
                        }
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferInfoAction wait error");
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferInfoAction wait Throwable e:"+e.toString());
            }
        } catch (Throwable e) {
            // An error thrown by startService is logged, and the FAILED default is returned.
            LoggerFactory.getTraceLogger().debug(TAG,"transfer login  TransferInfoAction Throwable e:"+e.toString());
        }
        return result;
    }
    /**
     * 通知完成，notifyAll()
     *
     * @param lock 等待中的锁对象
     */
    private void notifyComplete(Object lock) {
        // notifyAll needs the lock's monitor, otherwise it throws IllegalMonitorStateException.
        synchronized (lock) {
            LoggerFactory.getTraceLogger().debug(TAG,"transfer login notify");
            lock.notifyAll();
        }

    }
}
