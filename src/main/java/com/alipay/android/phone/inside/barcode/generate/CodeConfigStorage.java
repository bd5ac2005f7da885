/*
 * Persists two channel configurations, the server default and the last selection, as JSON in the
 * security library's dynamic data store. Each has an in-memory map in front of it. Keys join a
 * fixed prefix with RunningConfig's store key, so each store key has its own entries. Saves update
 * the map and then write through to the store. Reads return a mapped entry if one exists,
 * otherwise they load, parse and cache it. Store failures are caught and logged, so reads return
 * null and writes do nothing.
 */
package com.alipay.android.phone.inside.barcode.generate;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alipay.android.phone.inside.barcode.generate.model.CodeConfig;
import com.alipay.android.phone.inside.commonbiz.ids.RunningConfig;
import com.alipay.android.phone.inside.log.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道配置的存储，带内存缓存
 */
public class CodeConfigStorage {
    static final String                                  TAG                 = "inside";
    /**
     * Keyed by the full store key, so a change of store key misses the cache and goes to the data
     * store. Only non-null results are cached, so a missing entry is looked up again on every
     * read.
     */
    private final Map<String, CodeConfig>                mDefaultCodeConfig  = new HashMap<String, CodeConfig>();                                           // 通过缓存减少IO次数
    private final Map<String, CodeConfig>                mLastCodeConfig     = new HashMap<String, CodeConfig>();
    /**
     * Obtained lazily by getDynamicStore and reused once it is non-null.
     */
    private IDynamicDataStoreComponent                   mDynamicStore;

    private IDynamicDataStoreComponent getDynamicStore(Context context) {
        if (mDynamicStore != null) {
            LoggerFactory.getTraceLogger().info(TAG, "CodeConfigStorage:: 001");
            return mDynamicStore;
        }

        LoggerFactory.getTraceLogger().info(TAG, "CodeConfigStorage:: 001");

        // If the component cannot be obtained, this returns null and the next call tries again.
        // Callers use the result inside their own try blocks, so a null store ends in a caught,
        // logged failure.
        try {
            mDynamicStore = SecurityGuardManager.getInstance(context)
                .getDynamicDataStoreComp();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().print(TAG, e);
        }

        LoggerFactory.getTraceLogger().info(TAG, "CodeConfigStorage:: 002");
        return mDynamicStore;
    }

    public void saveDefaultCodeConfig(Context context, final CodeConfig codeConfig) {
        if (codeConfig == null) {
            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::saveDefautlCodeConfig > codeConfig is null");
            return;
        }

        try {
            String key = getDefautlCodeKey();
            // The map is updated before the write, so this process serves the new value from
            // memory even if persisting it fails.
            mDefaultCodeConfig.put(key, codeConfig);

            // serializeJson writes the logo URL with its placeholders already filled in, so a
            // reloaded config carries the resolved URL rather than the template.
            String data = codeConfig.serializeJson();
            getDynamicStore(context).putString(key, data);
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode",
                "SaveDefaultCodeConfigEx", e);
        }
    }

    public void saveLastCodeConfig(Context context, final CodeConfig codeConfig) {
        if (codeConfig == null) {
            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::saveLastCodeConfig > codeConfig is null");
            return;
        }

        try {
            String key = getLastCodeKey();
            mLastCodeConfig.put(key, codeConfig);

            String data = codeConfig.serializeJson();
            getDynamicStore(context).putString(key, data);
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode",
                "SaveLastCodeConfigEx", e);
        }
    }

    public CodeConfig getDefautlCodeConfig(final Context context) throws Exception {
        String key = getDefautlCodeKey();

        // Since only non-null values are ever put in the map, checking containsKey gives the same
        // answer as checking for null.
        if (mDefaultCodeConfig.containsKey(key)) {
            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::getDefautlCodeConfig 000");
            return mDefaultCodeConfig.get(key);
        }

        CodeConfig result = null;
        String data = null;

        try {
            IDynamicDataStoreComponent store = getDynamicStore(context);

            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::getDefautlCodeConfig 003");
            data = store.getString(key);
            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::getDefautlCodeConfig 004");
            // Absent or empty stored data, and JSON that fails to parse, both yield null, which is
            // returned without being cached.
            result = CodeConfig.parse(data);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        if (result != null) {
            mDefaultCodeConfig.put(key, result);
        }

        return result;
    }

    public CodeConfig getLastCodeConfig(final Context context) throws Exception {
        String key = getLastCodeKey();

        if (mLastCodeConfig.containsKey(key)) {
            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::getLastCodeConfig 000");
            return mLastCodeConfig.get(key);
        }

        CodeConfig result = null;
        String data = null;

        try {
            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::getLastCodeConfig 001");
            IDynamicDataStoreComponent store = getDynamicStore(context);

            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::getLastCodeConfig 003");
            data = store.getString(key);
            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::getLastCodeConfig 004");
            result = CodeConfig.parse(data);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        if (result != null) {
            mLastCodeConfig.put(key, result);
        }

        return result;
    }

    private String getDefautlCodeKey() {
        String storeKey = RunningConfig.getStoreKey();
        if (TextUtils.isEmpty(storeKey)) {
            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::getDefautlCodeKey > storeKey empty!");
        }

        // For example, a store key of "u1" gives "opt_def_code_config_u1". The last-selection key
        // differs only in its prefix.
        return "opt_def_code_config_" + storeKey;
    }

    private String getLastCodeKey() {
        String storeKey = RunningConfig.getStoreKey();
        if (TextUtils.isEmpty(storeKey)) {
            LoggerFactory.getTraceLogger().info(TAG,
                "CodeConfigStorage::getDefautlCodeKey > storeKey empty!");
        }

        return "opt_last_code_config_" + storeKey;
    }
}
