// Stands in for the host framework's preferences helper (SharedPreferences of the host app).
package com.alipay.android.phone.inside.storage.pref;

import android.content.Context;

import com.alipay.android.phone.inside.framework.LauncherApplication;

public class PrefUtils {
    public static long getLong(String file, String key, long defaultValue) {
        return LauncherApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE)
                .getLong(key, defaultValue);
    }

    public static void putLong(String file, String key, long value) {
        LauncherApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE)
                .edit().putLong(key, value).commit();
    }
}
