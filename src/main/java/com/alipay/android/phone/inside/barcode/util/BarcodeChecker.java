/*
 * Builds the OTP check parameters and the storage key names. getCheckParams turns the pushKey,
 * appKey and tid values into a JSON string. getCheckKey and getStoreKey derive key strings from
 * the running config store key, and getStoreKey switches to a user id plus tid key in degrade
 * mode.
 */
package com.alipay.android.phone.inside.barcode.util;

import com.alipay.android.phone.inside.commonbiz.ids.OutsideConfig;
import com.alipay.android.phone.inside.commonbiz.ids.RunningConfig;
import com.alipay.android.phone.inside.commonbiz.ids.StaticConfig;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BarcodeChecker {
    /**
     * Entries whose value is null are dropped, because org.json's put removes the key for a null
     * value, so if all three values are null the result is "{}".
     */
    public static String getCheckParams(){
        JSONObject object = new JSONObject();

        Map<String, String> mapParams = getCheckMapParams();
        if(mapParams != null){
            for (String key : mapParams.keySet()) {
                try{
                    object.put(key, mapParams.get(key));
                } catch (Throwable e){
                    LoggerFactory.getTraceLogger().print("inside", e);
                }
            }
        }
        return object.toString();
    }

    private static Map<String, String> getCheckMapParams(){
        Map<String,String> checkParams = new HashMap<String,String>();

        checkParams.put("pushKey", OutsideConfig.getPushKey());
        checkParams.put("appKey", OutsideConfig.getAppKey());
        checkParams.put("tid", RunningConfig.getTid(true));

        return checkParams;
    }

    public static String getCheckKey(){
        return "otp_check_params_" + RunningConfig.getStoreKey();
    }

    /**
     * In degrade mode the token is keyed by user id and tid, e.g. user u1 and tid t1 give
     * otp_token_u1_t1; otherwise the key is otp_token_ plus the store key.
     */
    public static String getStoreKey(){
        if(StaticConfig.isBarcodeDegrade()){
            return getDegradeStoreKey();
        }
        return "otp_token_" + RunningConfig.getStoreKey();
    }

    private static String getDegradeStoreKey(){
        return "otp_token_" + RunningConfig.getUserId() + "_" + RunningConfig.getTid(true);
    }
}
