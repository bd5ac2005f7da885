/*
 * Keeps one Alipay user id per havana id in the encrypted preference file alipay_inside_auth,
 * under the key user_id_of_ plus the id, and checks a seed's alipayUserId against it.
 * OtpSeedUpdate writes the value through setUserIdForTao, and matchAlipayUserId reads it back.
 */
package com.alipay.android.phone.inside.barcode.util;

import android.text.TextUtils;

import com.alipay.android.phone.inside.commonbiz.ids.OutsideConfig;
import com.alipay.android.phone.inside.commonbiz.ids.StaticConfig;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.android.phone.inside.storage.pref.EncryptPrefUtil;

import org.json.JSONObject;

public class UserIdUtil {
    static final String TAG = "inside";

    static final String FILE_NAME = "alipay_inside_auth";
    static final String KEY_PREFIX = "user_id_of_";

    /**
     * Returns null when nothing is stored; a null havanaId reads the key user_id_of_null through
     * string concatenation.
     */
    public static String getUserIdForTao(String havanaId){
        return EncryptPrefUtil.getString(FILE_NAME, KEY_PREFIX + havanaId, null);
    }

    public static void setUserIdForTao(String havanaId, String userId){
        EncryptPrefUtil.putString(FILE_NAME, KEY_PREFIX + havanaId, userId);
    }

    /**
     * 淘宝渠道，判断 otpSeed 中的 alipayUserId 与本地存储的是否一致
     */
    public static boolean matchAlipayUserId(JSONObject otpSeedInfo){

        // Starts true, so non-Tao mode and a seed without alipayUserId both count as a match. Only
        // in Tao mode with an id present can the result be false, e.g. seed id "u1" against a
        // stored null gives false.
        boolean ret = true;

        // 只有淘宝有此逻辑
        if(!StaticConfig.isTaoMode()){
            String log = "UserIdUtil::matchAlipayUserId > InsideChannel.Tao";
                LoggerFactory.getTraceLogger().print("inside", log);
            return ret;
        }

        // otpSeed 中若不携带 alipayUserId，则直接返回
        String alipayUserId = otpSeedInfo.optString("alipayUserId", null);
        if(TextUtils.isEmpty(alipayUserId)){
            LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "MatchAlipayUserIdEmpty");
            return ret;
        }

        String storeAlipayUserId = getUserIdForTao(OutsideConfig.getHavanaId());

        ret = TextUtils.equals(alipayUserId, storeAlipayUserId);

        LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, "MatchAlipayUserId|" + ret, "userId:" + alipayUserId + ", storeAlipayUserId:" + storeAlipayUserId);

        return ret;
    }
}
