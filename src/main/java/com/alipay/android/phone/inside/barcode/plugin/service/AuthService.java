/*
 * Runs a barcode authorization. It starts a server time sync, picks one of three auth providers,
 * records when authorization last ran, and returns whatever the chosen provider's startAuth
 * yields. In merchant mode the request's isThirdPartyApp flag decides between the third-party
 * provider and the Alipay provider. Outside merchant mode the V2 provider is used only when both a
 * static config switch and a dynamic config switch are on. The last-auth timestamp lives in
 * preferences and is read and rewritten on each call, so the frequency check compares each call
 * against the one before it.
 */
package com.alipay.android.phone.inside.barcode.plugin.service;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.auth.provider.AbstractAuthProvider;
import com.alipay.android.phone.inside.barcode.auth.provider.AlipayAuthProvider;
import com.alipay.android.phone.inside.barcode.auth.provider.AlipayAuthV2Provider;
import com.alipay.android.phone.inside.barcode.auth.provider.ThirdPartyAuthProvider;
import com.alipay.android.phone.inside.barcode.util.ServerTimeSyncUtil;
import com.alipay.android.phone.inside.commonbiz.ids.StaticConfig;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.android.phone.inside.storage.pref.PrefUtils;

import org.json.JSONObject;

public class AuthService extends AbstractInsideService<JSONObject, Bundle>
{
	/**
	 * Name of the config service queried for the dynamic switch; the two keys below are the Bundle
	 * fields this class fills for that request.
	 */
	static final String	SERVICE_DYNAMI_CCONFIG_LOAD	= "CONFIG_PLUGIN_DYNAMI_CCONFIG_LOAD";
	static final String	KEY_PARAMS_CONFIG_NAME		= "configName";
	static final String	KEY_PARAMS_DEFAULT_VALUE	= "defaultValue";
	static final String	KEY_ALIPAY_INSIDE_BARCODE_FILE	= "alipay_inside_barcode_file";//存放上次授权时间的文件
	
    @Override
    public Bundle startForResult(final JSONObject params) throws Exception
    {
        Bundle result = new Bundle();

        // 先同步时间
        ServerTimeSyncUtil.startSyncServerTime("Auth");
        
        AbstractAuthProvider authProvider = null;
        
        // Merchant mode with isThirdPartyApp true gets ThirdPartyAuthProvider, and merchant mode
        // otherwise gets AlipayAuthProvider. Outside merchant mode, both switches true gets
        // AlipayAuthV2Provider, else AlipayAuthProvider.
        if(StaticConfig.isMerchantMode()){
            if(isThirdPartyApp(params)){
                // 商户通道
                authProvider = new ThirdPartyAuthProvider();
            }else{
                authProvider = new AlipayAuthProvider();
            }
        }
        
        // 支付通道， 需要控研新旧的通道来判断
        else{
            if(isOpenAuthV2Switch()){
                // 新通道
                authProvider = new AlipayAuthV2Provider();
            }else{
                authProvider = new AlipayAuthProvider();
            }
        }
        
        // Runs before startAuth, so the timestamp is stored even if the provider call throws; its
        // own failures are caught and never block auth.
        checkAuthTime();
        result = authProvider.startAuth(params);
        
        return result;
    }
    
    private boolean isOpenAuthV2Switch(){
    	// The static switch is read and logged first, and the dynamic lookup below still runs and
    	// logs even when this is false, because both values are computed before the AND.
    	boolean exp = StaticConfig.getBooleanConfig("payAuthV2Switch", false);
    	LoggerFactory.getBehaviorLogger().add("barcode", BehaviorType.EVENT, "StaticPayAuthV2").param1(String.valueOf(exp));
    	        
        boolean switchVaule = isSwitchNewAuth();
        return exp && switchVaule;
    }
    
    private boolean isSwitchNewAuth(){
        boolean result = false;
        try {
            Bundle configParams = new Bundle();
            configParams.putString(KEY_PARAMS_CONFIG_NAME,"ALIPAY_INSIDE_SWITCH_NEW_AUTH");
            configParams.putString(KEY_PARAMS_DEFAULT_VALUE,"{}");
            
            // Any failure here, such as a failed service call, a missing configValue or malformed
            // JSON, falls into the catch and leaves the switch false.
            Bundle config = (Bundle)ServiceExecutor.startServiceForResult(SERVICE_DYNAMI_CCONFIG_LOAD, configParams);
            String json = config.getString("configValue");
            JSONObject bodyJson = new JSONObject(json);
            
            // With the default value "{}" there is no switchNewAuth key, so the result stays false
            // unless the config sets it to true.
            result = bodyJson.optBoolean("switchNewAuth", false);
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode", "GetSwitchNewAuthEx", e);
        }
        
        LoggerFactory.getBehaviorLogger().add("barcode", BehaviorType.EVENT, "ConfigPayAuthV2").param1(String.valueOf(result));
        
        return result;
    }
    
    private void checkAuthTime(){
        try {            
            // -1 means no time has been stored yet, which the branch below treats as the first
            // authorization.
            long lastAuthTime = PrefUtils.getLong(KEY_ALIPAY_INSIDE_BARCODE_FILE,"last_barcode_auth_time", -1L);
            
            if(lastAuthTime == -1){
                // 第一次被授权
                LoggerFactory.getBehaviorLogger().add("barcode", BehaviorType.EVENT, "PayCodeFirstAuth");
                
            }else{
                // 非第一次授权
                long currentTime = System.currentTimeMillis();
                long timespan = currentTime - lastAuthTime;
                LoggerFactory.getPerfLogger().addPerf("barcode", "PayCodeNotFirstAuth", Long.valueOf(timespan));
                
                // The threshold is three minutes, 180000 ms: a call 60000 ms after the previous
                // one is logged as frequent, while one 200000 ms later is not. It is only logged,
                // and auth still proceeds.
                if(timespan < 3 * 60 * 1000){
                    // 频繁被调用
                    String tip = "timespan:" + timespan;
                    LoggerFactory.getExceptionLogger().addException("barcode", "BarcodeAuthFrequentlyEx", tip);
                }
            }
            
            // Stores the current time on both branches, so the next call measures from this one.
            PrefUtils.putLong(KEY_ALIPAY_INSIDE_BARCODE_FILE,"last_barcode_auth_time", System.currentTimeMillis());
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().print("inside", e);
        }
    }
    
    private boolean isThirdPartyApp(final JSONObject params){
        // An absent flag means not third-party, so merchant mode then uses the Alipay provider.
        return params.optBoolean("isThirdPartyApp", false);
    }
}
