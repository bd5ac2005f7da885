/*
 * Answers network questions from ConnectivityManager's active network, and checks or converts
 * request parameters. isNetworkAvailable and its alias report only whether some network is
 * connected, while getNetworkType maps the active network to the TYPE_ constants. The conversion
 * methods forward to ConvertUtils and return its defaults on bad input.
 */
package com.bravinex.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.regex.Pattern;

/**
 * 网络状态与请求参数的检查、转换
 * 网络类型：0 无网络，1 WIFI，2 2G，3 3G，4 4G 及以上，5 其他
 */
public class NetworkUtils {
    /** 大陆手机号：1 开头共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isNetworkAvailable(Context context) {
        // A null context falls back to the application context. getNetworkType has no such
        // fallback and needs a non-null context.
        if (context == null) {
            context = DisplayUtils.getAppContext();
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isMobileNumber(String number) {
        // Input is trimmed before matching, so eleven digits starting with 13 still match with
        // spaces around them. A second digit of 1 or 2, any length other than 11, or null gives
        // false.
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    public static boolean isPhoneNumber(String number) {
        return isMobileNumber(number);
    }

    public static int toInt(Object value) {
        return ConvertUtils.toInt(value);
    }

    public static int toInt(Object value, int defaultValue) {
        return ConvertUtils.toInt(value, defaultValue);
    }

    public static int parseIntOrDefault(Object value, int defaultValue) {
        return ConvertUtils.toInt(value, defaultValue);
    }

    public static int parseOrDefault(Object value, int defaultValue) {
        return ConvertUtils.toInt(value, defaultValue);
    }

    public static double toDouble(Object value, double defaultValue) {
        return ConvertUtils.toDouble(value, defaultValue);
    }

    /**
     * Null becomes the empty string rather than the "null" that String.valueOf gives.
     */
    public static String toStringValue(Object value) {
        return value == null ? "" : value.toString();
    }

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;
    public static final int TYPE_OTHER = 5;

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        // Wi-Fi is decided before any mobile subtype is read; other transports such as Ethernet
        // fall to TYPE_OTHER at the next check.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return TYPE_OTHER;
        }
        // Groups radio technologies by generation, so an HSPAP link returns 3 and an LTE link
        // returns 4.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return TYPE_4G;
            // Subtypes not listed, including unknown, return TYPE_OTHER, so a connected mobile
            // link can still report 5.
            default:
                return TYPE_OTHER;
        }
    }
}
