// Stands in for the host framework's encrypted preferences (plain SharedPreferences of the host app here).
package com.alipay.android.phone.inside.storage.pref;

import android.content.Context;

import com.alipay.android.phone.inside.framework.LauncherApplication;

public class EncryptPrefUtil {
    public static String getString(String file, String key, String defaultValue) {
        return LauncherApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    public static void putString(String file, String key, String value) {
        LauncherApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }
}
