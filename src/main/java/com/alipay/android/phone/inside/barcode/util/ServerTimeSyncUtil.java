/*
 * Throttles server time syncs: a static timestamp of the last success, guarded by the class lock,
 * gates each call, and every attempt past the gate is logged with its outcome.
 */
package com.alipay.android.phone.inside.barcode.util;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.plugin.BarcodePlugin;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.log.api.LoggerFactory;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;

/**
 * 同步服务器时间，成功后一段时间内不再重复同步
 */
public class ServerTimeSyncUtil {
    /**
     * Ten minutes in milliseconds: 10 × 60 × 1000 = 600000.
     */
    static final long SYNC_INTERVAL = 10 * 60 * 1000L;

    /**
     * Zero means no sync has succeeded yet, so the first call passes the gate.
     */
    private static long sLastSyncTime = 0;

    /**
     * Runs the plug-in's server time service unless a sync succeeded within SYNC_INTERVAL. Failures
     * are only logged, so the caller goes on with the stored time offset.
     */
    public static synchronized void startSyncServerTime(String scene) {
        long now = System.currentTimeMillis();
        // Example: last success at 1,000,000 ms and now at 1,300,000 ms gives 300,000 < 600,000,
        // so the call returns without syncing or logging.
        if (now - sLastSyncTime < SYNC_INTERVAL) {
            return;
        }
        boolean success = false;
        try {
            Bundle result = (Bundle) ServiceExecutor.startServiceForResult(BarcodePlugin.SERVICE_AYNC_SERVER_TIME, new Bundle());
            // A null result or a missing success flag counts as failure.
            success = result != null && result.getBoolean("success", false);
        } catch (Throwable e) {
            LoggerFactory.getExceptionLogger().addException("barcode", "SyncServerTimeEx", e);
        }
        if (success) {
            // Only a success moves the timestamp, so after a failure the next call retries at
            // once.
            sLastSyncTime = now;
        }
        LoggerFactory.getBehaviorLogger().addBehavior("barcode", BehaviorType.EVENT, scene + "SyncServerTime|" + success);
    }
}
