/*
 * Checks whether this app is exempt from battery optimization and opens system screens to grant
 * the exemption. requestIgnoreBatteryOptimization relies on needsBatteryOptimizationExemption, so
 * it shows the per-app dialog only while the app is not yet exempt.
 * openBatteryOptimizationSettings shows the full list instead. Both launchers do nothing below
 * Android 6.0 or when no activity handles the intent.
 */
package com.bravinex.version_compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;

/**
 * 电池优化工具：判断与引导申请加入电池优化白名单。
 */
public class BatteryOptimizationUtils {

    /**
     * Private constructor, because the class only holds static methods.
     */
    private BatteryOptimizationUtils() {
    }

    /**
     * 判断是否需要申请加入电池优化白名单。
     *
     * Android 6.0 以下无此概念，返回 true。
     */
    public static boolean needsBatteryOptimizationExemption(@NonNull Context context) {
        // Below 6.0 this returns true even though nothing can be requested there. That is why
        // requestIgnoreBatteryOptimization checks the version on its own first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * 拉起系统的“加入电池优化白名单”授权弹窗。
     *
     * Android 6.0 以下无此概念，直接忽略。
     */
    @SuppressLint("BatteryLife")
    public static void requestIgnoreBatteryOptimization(@NonNull Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (!needsBatteryOptimizationExemption(context)) {
            return;
        }
        // The package URI names this app, so the dialog asks about this package only.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.fromParts("package", context.getPackageName(), null));
        // A null result means no activity handles the action, and returning here avoids
        // ActivityNotFoundException from startActivity.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开系统的电池优化列表，用户手动为应用指定是否优化。
     */
    public static void openBatteryOptimizationSettings(@NonNull Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        // Same guard as above, for devices without the settings list.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
