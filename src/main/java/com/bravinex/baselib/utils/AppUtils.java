/*
 * Reads the running app's own package info and opens its system details page. Both key off
 * context.getPackageName(), so they always act on the app itself.
 */
package com.bravinex.baselib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * 应用信息
 */
public class AppUtils {

    /** 本应用的版本名，取不到时为 "" */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives the same empty string as a null versionName, so callers such
            // as ClientInfoUtils and VersionUtils never receive null.
            return "";
        }
    }

    /** 打开系统里本应用的详情（权限、通知等服务设置）页 */
    public static void openAppService(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a non-Activity Context such as the application context;
        // starting from such a context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
