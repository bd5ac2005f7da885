/*
 * Picks and records the payment channel configuration that goes with a barcode. It keeps the
 * latest choice in memory and leaves persistence to a CodeConfigStorage. Configurations arrive
 * three ways: from an asynchronous service call that refreshes the server default, as JSON strings
 * that set the default or the last selection, and through setLastCodeInfo for a code just
 * generated. getCodeConfig resolves a ChannelPolicy against these sources. getChannelIndex reports
 * a channel only for the code recorded by the latest setLastCodeInfo.
 */
package com.alipay.android.phone.inside.barcode.generate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.inside.barcode.generate.model.ChannelPolicy;
import com.alipay.android.phone.inside.barcode.generate.model.CodeConfig;
import com.alipay.android.phone.inside.barcode.generate.model.CodeInfo;
import com.alipay.android.phone.inside.common.util.MD5Util;
import com.alipay.android.phone.inside.framework.service.IInsideServiceCallback;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;

import org.json.JSONObject;

/**
 * 支付渠道配置管理器
 */
public class CodeConfigManager {

    private CodeConfigStorage mStorage = new CodeConfigStorage();
    /**
     * Last configuration paired with the identity of the code it was recorded for. The LAST_SELECT
     * policy consults it before the store, and getChannelIndex reads it. It is set to null when
     * setLastCodeInfo receives no configuration.
     */
    private CodeInfo            mLastCodeInfo;

    /**
     * 单例
     */
    private static CodeConfigManager instance;

    /**
     * 单例
     */
    public static CodeConfigManager getInstance() {
        // Created on first request and returned on every later call, so mLastCodeInfo and the
        // storage caches are shared by all callers.
        if (instance == null) {
            instance = new CodeConfigManager();
        }

        return instance;
    }

    public static final String KEY_SERVICE_UP_CODE_CONFIG = "com.alipay.android.phone.inside.PHONE_CASHIER_UP_CODE_CONFIG";

    /**
     * 码与上一次记录的码一致时返回其渠道索引，否则返回空串
     */
    public String getChannelIndex(final String code) {
        // Only the value returned by MD5Util.encrypt is compared with the recorded identity. A
        // different code, or no record at all, yields an empty string.
        final String codeIdentify = MD5Util.encrypt(code);
        final CodeInfo codeInfo = this.getLastCodeInfo();
        if (codeInfo != null && codeInfo.codeConfig != null
            && TextUtils.equals(codeInfo.codeIdentify, codeIdentify)) {
            return codeInfo.codeConfig.getChannelIndex();
        } else {
            return "";
        }
    }

    public CodeInfo getLastCodeInfo() {
        return mLastCodeInfo;
    }

    public void setLastCodeInfo(final String code, final CodeConfig codeConfig) {
        if (codeConfig == null) {
            mLastCodeInfo = null;
            LoggerFactory.getTraceLogger().info("inside", "setLastCodeInfo > codeConfig empty! ");
            return;
        }

        // An empty or null code is not passed to MD5Util and gets an empty identity instead. This
        // is the case when updateLastCodeConfig records a selection without a code.
        final String codeIdentify = TextUtils.isEmpty(code) ? "" : MD5Util.encrypt(code);
        mLastCodeInfo = new CodeInfo(codeIdentify, codeConfig);
    }

    public void updateDefaultCodeConfig(final Context context) {
        LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT,
            "UpdateDefaultCodeConfig");

        Bundle params = new Bundle();
        // The call returns before the default is refreshed, because the service answers through
        // this callback. The result Bundle is stored only if CodeConfig.parse finds at least one
        // non-empty channel field.
        ServiceExecutor.startService(KEY_SERVICE_UP_CODE_CONFIG, params, new IInsideServiceCallback<Bundle>() {
            @Override
            public void onComplted(Bundle resultData) {
                saveDefaultCodeConfig(context, resultData);
                LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT,
                    "UpdateDefaultCodeConfigSuccess");
            }

            @Override
            public void onException(Throwable throwable) {
                LoggerFactory.getExceptionLogger().addException("barcode",
                    "UpdateDefaultCodeConfigEx", throwable);
            }
        });
    }

    private void saveDefaultCodeConfig(Context context, Bundle authBundle) {
        CodeConfig codeConfig = CodeConfig.parse(authBundle);
        if (codeConfig != null) {
            mStorage.saveDefaultCodeConfig(context, codeConfig);
        }
    }

    public void updateDefaultCodeConfig(Context context, String upCodeConfig) {
        try {
            // Unparseable JSON gives null, which the storage ignores, so the previous default is
            // kept.
            CodeConfig codeConfig = parseCodeConfig(upCodeConfig);
            mStorage.saveDefaultCodeConfig(context, codeConfig);
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode",
                "SetDefaultCodeConfigEx", e);
        }
    }

    private CodeConfig parseCodeConfig(String upCodeConfig) {
        // Missing keys become empty strings. Unlike CodeConfig.parse(String), this returns a
        // config even when every field is empty; for example "{}" gives five empty strings. It
        // returns null only when the JSON cannot be built.
        CodeConfig codeConfig = null;
        try {
            JSONObject json = new JSONObject(upCodeConfig);
            String channelIndex = json.optString("channelIndex", "");
            String channelFullName = json.optString("channelFullName", "");
            String assignedChannel = json.optString("assignedChannel", "");
            String channelTips = json.optString("channelTips", "");
            String logoUrl = json.optString("logoUrl", "");

            codeConfig = new CodeConfig();
            codeConfig.channelIndex = channelIndex;
            codeConfig.channelFullName = channelFullName;
            codeConfig.assignedChannel = assignedChannel;
            codeConfig.channelTips = channelTips;
            codeConfig.logoUrl = logoUrl;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().print("inside", e);
        }
        return codeConfig;
    }

    public CodeConfig updateLastCodeConfig(Context context, String upCodeConfig) {
        CodeConfig codeConfig = null;
        try {
            codeConfig = parseCodeConfig(upCodeConfig);
            // The choice is recorded in memory before it is saved, so LAST_SELECT sees it at once
            // even if the store write fails. A null parse result clears the record instead.
            this.setLastCodeInfo("", codeConfig);// 立即更新
            mStorage.saveLastCodeConfig(context, codeConfig);
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode",
                "SetLastCodeConfigEx", e);
        }

        return codeConfig;
    }

    /**
     * 获取支付渠道配置
     * @param context 上下文
     * @param policy String字符串类型, 不能为null， 不能为空字符串
     * @return 支付渠道配置
     */
    public CodeConfig getCodeConfig(Context context, String policy) {
        ChannelPolicy channelPolicy = ChannelPolicy.parse(policy);
        return getCodeConfig(context, channelPolicy);
    }

    /**
     * 获取支付渠道配置
     * @param context 上下文
     * @param channelPolicy 配置获取策略
     */
    public CodeConfig getCodeConfig(Context context, ChannelPolicy channelPolicy) {
        try {
            // Exceptions from reading the store are logged and turned into null, so callers cannot
            // tell "no channel" from "lookup failed".
            return getCodeConfigImpl(context, channelPolicy);
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode",
                "GetCodeConfigEx", e);
        }

        return null;
    }

    private CodeConfig getCodeConfigImpl(final Context context, ChannelPolicy channelPolicy)
                                                                                            throws Exception {
        // Any policy other than DEFAULT and LAST_SELECT also ends in null, because codeConfig is
        // never set for it.
        if (channelPolicy == null || channelPolicy == ChannelPolicy.NO_CHANNEL) {
            // 明确指定是无红包渠道
            return null;
        }

        CodeConfig codeConfig = null;
        // DEFAULT reads only the stored default. LAST_SELECT reads the default first too, to use
        // as the fallback and as the source of current tips.
        if (channelPolicy == ChannelPolicy.DEFAULT) {
            // 服务端默认，读取服务端默认规则0
            codeConfig = mStorage.getDefautlCodeConfig(context);
        } else if (channelPolicy == ChannelPolicy.LAST_SELECT) {
            //使用上一次选择的红包，如果没有使用默认红包
            CodeConfig defaultCodeConfig = mStorage.getDefautlCodeConfig(context);

            CodeConfig lastCodeConfig = null;
            if (mLastCodeInfo != null) {
                lastCodeConfig = mLastCodeInfo.codeConfig;
            }

            // Lookup order is the in-memory record first, then the stored last selection, then the
            // default. For example, after a process restart mLastCodeInfo is null, so the saved
            // last selection is read from the store.
            if (lastCodeConfig == null) {
                lastCodeConfig = mStorage.getLastCodeConfig(context);
            }

            if (lastCodeConfig == null) {
                codeConfig = defaultCodeConfig;
            } else {
                codeConfig = lastCodeConfig;
            }

            // This writes into the returned instance, which may be the object held by
            // mLastCodeInfo or by the storage cache, so later reads see these tips too.
            if (codeConfig != null && defaultCodeConfig != null) {
                // 更新channelTips取最新
                codeConfig.channelTips = defaultCodeConfig.channelTips;
            }
        }

        return codeConfig;
    }
}
