package com.bravinex.cxrbusinessclient.utils;

import android.os.Build;

/**
 * Which maker's Android the device runs, read from Build.MANUFACTURER (and BRAND).
 */
public class RomUtils {

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND);
    }
}
