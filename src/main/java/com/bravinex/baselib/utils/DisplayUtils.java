/*
 * Keeps a lazily found application Context and reads colors and strings through it, so callers
 * need no Context of their own. Every accessor goes through getAppContext, which finds the
 * process's Application by reflection on its first call.
 */
package com.bravinex.baselib.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

/**
 * 全局 Context / 资源读取
 */
public class DisplayUtils {
    /**
     * Cached after the first successful lookup; while it stays null, each call repeats the
     * reflective lookup.
     */
    private static Context appContext;

    /**
     * 应用的 Application；第一次调用时从 ActivityThread 取当前进程的 Application
     */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    appContext = app.getApplicationContext();
                }
            } catch (Exception e) {
                // A failure only prints the trace and returns null, and the resource getters below
                // would then throw NullPointerException.
                e.printStackTrace();
            }
        }
        return appContext;
    }

    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getAppContext(), colorId);
    }

    public static int getColor2(int colorId) {
        return getColor(colorId);
    }

    public static String getString(int stringId) {
        return getAppResources().getString(stringId);
    }

    /**
     * The resource string is used as a format pattern, so "%1$d items" with 3 gives "3 items".
     */
    public static String getString(int stringId, Object... formatArgs) {
        return getAppResources().getString(stringId, formatArgs);
    }

    public static String getString2(int stringId, Object... formatArgs) {
        return getAppResources().getString(stringId, formatArgs);
    }

    public static String getString3(int stringId) {
        return getString(stringId);
    }

    public static String formatString(int stringId, Object[] formatArgs) {
        return getAppResources().getString(stringId, formatArgs);
    }
}
