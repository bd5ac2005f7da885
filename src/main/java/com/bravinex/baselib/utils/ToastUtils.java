/*
 * Shows toasts with the application context from DisplayUtils, so no Activity is needed. Calls
 * made off the main thread are posted to it through a Handler bound to the main Looper.
 */
package com.bravinex.baselib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 提示，可在任意线程调用
 */
public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(DisplayUtils.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId, Object... formatArgs) {
        show(DisplayUtils.getString2(resId, formatArgs), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(DisplayUtils.getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        // Null or empty text, including an empty string resource, shows nothing.
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DisplayUtils.getAppContext(), text, duration).show();
            }
        };
        // On the main thread the toast shows at once; from any other thread it is queued, so it
        // appears after the caller returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
