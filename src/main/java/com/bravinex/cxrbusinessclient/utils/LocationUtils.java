package com.bravinex.cxrbusinessclient.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.bravinex.cxrbusinessclient.YCAppContext;

/**
 * Device helpers the screens share: the location switch and permission, the status bar's height,
 * a list's scroll offset and a guard against double taps.
 */
public class LocationUtils {

    /** Taps closer together than this count as one. */
    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime;

    /** Whether the system location switch is on (GPS or network provider). */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Whether the app holds the fine location permission. */
    public static boolean isLocationGranted() {
        return ContextCompat.checkSelfPermission(YCAppContext.getInstance2(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The status bar's height in px, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** How far the list has scrolled down from its top, in px. */
    public static int getScrollOffset(RecyclerView recyclerView) {
        return recyclerView.computeVerticalScrollOffset();
    }

    /** True when this tap follows the last one within FAST_CLICK_MS; the first tap is never fast. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }
}
