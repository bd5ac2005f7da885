/*
 * Fetches and stores the OTP seed state. initOtpSeed builds a device request from the tid service
 * bundle and the app config, calls the mobile device facade, and on success saves the Alipay user
 * id, the encrypted factors and the server clock offset. saveOtpSeed takes the same data as
 * URL-encoded JSON, saves the same three items and then the channel info. Storage goes through
 * encrypted preferences and the seed-update service, and behavior event names are prefixed with
 * the scene passed to the constructor. The user id is saved before the factors, so it stays stored
 * even when the factor update throws.
 */
package com.alipay.android.phone.inside.barcode.util;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.inside.barcode.OtpManager;
import com.alipay.android.phone.inside.barcode.rpc.BarcodeFacadeFactory;
import com.alipay.android.phone.inside.barcode.rpc.otp.InitDeviceResultPB;
import com.alipay.android.phone.inside.barcode.rpc.otp.MobileTokenReq2PB;
import com.alipay.android.phone.inside.commonbiz.ids.OutsideConfig;
import com.alipay.android.phone.inside.commonbiz.ids.StaticConfig;
import com.alipay.android.phone.inside.framework.LauncherApplication;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.android.phone.inside.storage.pref.EncryptPrefUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class OtpSeedUpdate {
    /**
     * JSON keys read from a seed object in saveOtpSeed and saveChannelInfo.
     */
    static String KEY_TIMESPAN = "serverTimespan";
    static String KEY_ALIPAY_USER_ID = "alipayUserId";
    static String KEY_ENCRYPTED_FACTORS = "encryptedFactors";
    static String KEY_INSIDE_CHANNEL_INFO = "insideChannelInfo";
    /**
     * Result codes returned by initOtpSeed.
     */
    public static final String CODE_SUCCESS = "SUCCESS";
    public static final String CODE_UNAUTH = "UNAUTH";
    public static final String CODE_FAILED = "FAILED";

    protected static final String TAG = "inside";
    /**
     * Scene label prepended to behavior event names, e.g. scene "init" gives
     * "initBarcodeUserIdSave|true".
     */
    private String mScence;

    public OtpSeedUpdate(String scence){
        mScence = scence;
    }

    /**
     * No Exception escapes here: any failure in the sync call is logged and reported as
     * CODE_FAILED, including one thrown while saving after a successful response.
     */
    public String initOtpSeed() throws Exception{
        String initResult = CODE_FAILED;
        try {
            initResult = initOtpSeedSync();
        } catch (Exception ex) {
            LoggerFactory.getExceptionLogger().addException("barcode", "InitOtpSeedEx", ex);
        }
        return initResult;
    }

    /**
     * Builds the request, calls the facade once and maps the response to a code. Success saves the
     * data. Result codes 2502 and 2503 give CODE_UNAUTH, and only 2502 also clears the tid.
     * Anything else gives CODE_FAILED.
     */
    private String initOtpSeedSync() throws Exception{
        MobileTokenReq2PB req = new MobileTokenReq2PB();
        Bundle retBundle = getTidInfo();
        req.tid = retBundle.getString("Tid");
        req.osType = "android";
        req.osVersion = Build.VERSION.RELEASE;
        req.imei = retBundle.getString("IMEI");
        req.imsi = retBundle.getString("IMSI");
        req.applicationName = LauncherApplication.getInstance().getPackageName();
        req.scene = "alipayinside";
        req.authRequired = true;
        req.supportedCodeTypes = new ArrayList<String>();
        req.supportedCodeTypes.add("CODE_18");
        req.supportedCodeTypes.add("CODE_19");

        // Code type 19 is requested only when the static config value is exactly the string
        // "true"; any other value, or none, asks for 18.
        boolean is19 = TextUtils.equals(StaticConfig.getConfig("requiredCode19"), "true");
        req.requiredCodeType = is19 ? "CODE_19" : "CODE_18";

        InitDeviceResultPB initResult = BarcodeFacadeFactory.getMobileDeviceFacade().initDeviceEncrypted2(req);

        String result = CODE_FAILED;

        // The saves run in the order user id, factors, timespan. If the factors update throws, the
        // timespan is not saved and initOtpSeed returns CODE_FAILED. The response gives an
        // absolute server time, so the timespan is saved with isTimespan false, which turns it
        // into an offset.
        if(initResult.success){
            LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "InitOtpSuccess");
            // init seed 成功时获取 alipay userId
            saveAlipayUserId(initResult.userId);
            // init seed 成功时获取 encryptedFactors，并存储，同时更新 checkParams
            saveEncryptedFactors(initResult.enctryptedFactors, true);
            // init seed 成功时获取 server timespan
            saveServerTimespan(false, initResult.serverTime);
            result = CODE_SUCCESS;
        }
        else if (TextUtils.equals(initResult.resultCode, "2502")) {
            result = CODE_UNAUTH;
            LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "InitOtpUnauth_2502", initResult.toString());
            // Asks the tid action service to clear the tid; a failure there is only logged and
            // does not change the CODE_UNAUTH result.
            clearTid();
        }
        else if (TextUtils.equals(initResult.resultCode, "2503")) {
            result = CODE_UNAUTH;
            LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "InitOtpUnauth_2503", initResult.toString());
        }
        else {
            result = CODE_FAILED;
            LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "InitOtpFailed", initResult.toString());
        }

        return result;
    }

    private void clearTid(){
        Bundle bundle = new Bundle();
        bundle.putString("bizAction", "bizActionClearTid");

        try{
            ServiceExecutor.startServiceForResult("CASHEIR_PLUGIN_TID_ACTION", bundle);
        } catch (Throwable ex){
            LoggerFactory.getExceptionLogger().addException("barcode", "ClearTidEx", ex);
        }
    }

    /**
     * Encodes the JSON so it can go through the string overload, which decodes it again.
     */
    public void saveOtpSeed(JSONObject json, boolean updateCheckParams) throws Exception{
        String seedEncode = URLEncoder.encode(json.toString(), "UTF-8");

        saveOtpSeed(seedEncode, updateCheckParams);
    }

    /**
     * Expects a URL-encoded JSON string. Decoding or parsing errors, and a missing or empty
     * encryptedFactors value, propagate as exceptions to the caller.
     */
    public void saveOtpSeed(String seedEncodeString, boolean updateCheckParams) throws Exception{
        String seed = URLDecoder.decode(seedEncodeString, "UTF-8");

        // Strips one brace from each end of a double-wrapped object, e.g. {{"a":1}} becomes
        // {"a":1}; a single-wrapped object is left as is.
        if(seed.startsWith("{{") && seed.endsWith("}}")){
            seed = seed.substring(1, seed.length() - 1);
        }

        // The seed carries the offset itself, so the timespan below is saved with isTimespan true.
        JSONObject otpSeedInfo = new JSONObject(seed);

        // save alipay userId
        saveAlipayUserId(otpSeedInfo.optString(KEY_ALIPAY_USER_ID, null));
        // save otp seed
        saveEncryptedFactors(otpSeedInfo.optString(KEY_ENCRYPTED_FACTORS, null), updateCheckParams);
        // save serverTimespan
        saveServerTimespan(true, otpSeedInfo.optString(KEY_TIMESPAN, null));

        // Channel info is parsed again from the decoded seed string; this runs only when the
        // factors update above did not throw.
        saveChannelInfo(seed);
    }

    /**
     * Parses info as JSON and, when insideChannelInfo is non-empty, passes it to OtpManager's
     * default code config. A missing key still counts as success; only a parse or update exception
     * is logged as a failure, and no error propagates.
     */
    public void saveChannelInfo(String info){
        boolean isSaveSuc = false;
        try {
            JSONObject jsonObject = new JSONObject(info);
            String channelInfo = jsonObject.optString(KEY_INSIDE_CHANNEL_INFO, "");
            if(!TextUtils.isEmpty(channelInfo)){
                OtpManager.getInstance().updateDefaultCodeConfig(channelInfo);
            }
            isSaveSuc = true;
        } catch (Exception ex) {
            LoggerFactory.getExceptionLogger().addException("barcode", "SaveChannelInfoEx", ex);
            isSaveSuc = false;
        }

        LoggerFactory.getBehaviorLogger().add("barcode", BehaviorType.EVENT, mScence + "SaveDefaultChannelConfig|" + isSaveSuc);
    }

    /**
     * Calls the cashier tid service with IsLoadLocal false; the returned Bundle supplies Tid, IMEI
     * and IMSI for the request.
     */
    private Bundle getTidInfo() throws Exception{
        // 请求tid
        Bundle params  = new Bundle();
        params.putBoolean("IsLoadLocal", false);
        Bundle retBundle = (Bundle) ServiceExecutor.startServiceForResult("com.alipay.android.phone.inside.PHONE_CASHIER_GET_TID", params);

        return retBundle;
    }

    /**
     * Stores a server clock offset in seconds. With isTimespan true the value is stored as given.
     * Otherwise it is taken as server time in seconds and local seconds are subtracted, e.g.
     * server 1000100 and local 1000000 store 100.
     */
    public void saveServerTimespan(boolean isTimespan, String serverTimespan){
        // An empty value is only logged here; parsing it below then fails and is caught, so
        // nothing is stored.
        if(TextUtils.isEmpty(serverTimespan)){
            LoggerFactory.getExceptionLogger().addException("auth", "OptSeedServerTimeEmpty", "");
        }
        try
        {
            long serverSpan = 0;
            if(isTimespan){
                serverSpan = Long.parseLong(serverTimespan);
            } else {
                long currentTime = System.currentTimeMillis();
                // Dividing currentTimeMillis by 1000 puts both sides in whole seconds.
                serverSpan = Long.parseLong(serverTimespan) - (long)(currentTime / 1000);
            }

            EncryptPrefUtil.putString(
                    "alipay_inside_keys",
                    "server_timespan",
                    String.valueOf(serverSpan));
            LoggerFactory.getBehaviorLogger().addBehavior("rpc", BehaviorType.EVENT, mScence + "SaveServerTimespan", "isTimespan:" + isTimespan + ", serverTime:" + serverTimespan + ", serverTimespan:" + serverSpan);
        } catch (Throwable throwable){
            LoggerFactory.getExceptionLogger().addException("otpseed", "SaveServerTimespanEx", throwable);
        }
    }

    /**
     * Saves the id under the current havana id only when it is non-empty; an empty id leaves any
     * stored value untouched and is logged as a failed save.
     */
    private void saveAlipayUserId(String alipayUserId){
        boolean isSaveSuc = false;
        if(!TextUtils.isEmpty(alipayUserId)){
            UserIdUtil.setUserIdForTao(OutsideConfig.getHavanaId(), alipayUserId);
            isSaveSuc = true;
        } else {
            LoggerFactory.getExceptionLogger().addException("auth", "OptSeedAlipayUserIdEmpty", "");
        }
        LoggerFactory.getBehaviorLogger().add("barcode", BehaviorType.EVENT, mScence + "BarcodeUserIdSave|" + isSaveSuc);
    }

    /**
     * Hands the factors to the seed-update service together with the check-params flag. Throws
     * when the factors are empty or the service reports false, which stops the remaining saves in
     * both callers.
     */
    private void saveEncryptedFactors(String encryptedFactors, boolean updateCheckParams) throws Exception{
        if(TextUtils.isEmpty(encryptedFactors)){
            LoggerFactory.getExceptionLogger().addException("auth", "OptSeedEncryptedFactorsEmpty", encryptedFactors);
            throw new Exception("encryptedFactors is empty");
        }

        Bundle updateBundle = new Bundle();
        updateBundle.putBoolean("update_check_params", updateCheckParams);
        updateBundle.putString("otp_seed", encryptedFactors);

        boolean retval = (Boolean)ServiceExecutor.startServiceForResult("BARCODE_PLUGIN_UPDATE_SEED", updateBundle);
        LoggerFactory.getBehaviorLogger().addBehavior("auth", BehaviorType.EVENT, mScence + "UpdateOptSeed|" + retval);
        if(!retval){
            throw new Exception("update otp ex");
        }
    }
}
