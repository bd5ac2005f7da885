/*
 * Returns the app's version name through AppUtils, so an unreadable name gives an empty string.
 */
package com.bravinex.baselib.utils;

import android.content.Context;

/**
 * 版本号
 */
public class VersionUtils {
    /** 本应用的版本名 */
    public static String getVersion(Context context) {
        return AppUtils.getVersionName(context);
    }
}
