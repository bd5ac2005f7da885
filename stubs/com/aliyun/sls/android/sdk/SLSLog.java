// Stand-in for the Aliyun log service Android SDK's SLSLog debug switch (SDK not served by Maven Central).
package com.aliyun.sls.android.sdk;

import android.util.Log;

public class SLSLog {
    private static volatile boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void disableLog() {
        enabled = false;
    }

    static void debug(String msg) {
        if (enabled) {
            Log.d("SLSLog", msg);
        }
    }
}
