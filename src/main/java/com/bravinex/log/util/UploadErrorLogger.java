package com.bravinex.log.util;

import android.util.Log;

/**
 * Logcat output of the log module, switched on and off by the file-log option of the log config
 * (LogManager.setAliYunConfig). Off until enabled.
 */
public class UploadErrorLogger {
    private static volatile boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        UploadErrorLogger.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
