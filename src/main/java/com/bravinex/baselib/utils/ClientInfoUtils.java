/*
 * Builds a one-line description of the device and app from Build fields and AppUtils. The version
 * part is empty when the version name can't be read.
 */
package com.bravinex.baselib.utils;

import android.content.Context;
import android.os.Build;

/**
 * 登录时上报的客户端信息
 */
public class ClientInfoUtils {
    /** 形如 "brand model;Android 14;app 1.6.3" */
    public static String getClientInfo(Context context) {
        return Build.BRAND + " " + Build.MODEL + ";Android " + Build.VERSION.RELEASE
                + ";app " + AppUtils.getVersionName(context);
    }
}
