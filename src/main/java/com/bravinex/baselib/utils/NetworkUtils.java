package com.bravinex.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * 网络状态与请求参数的检查、转换
 */
public class NetworkUtils {
    /** 大陆手机号：1 开头共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            context = DisplayUtils.getAppContext();
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isMobileNumber(String number) {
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

    public static String toStringValue(Object value) {
        return value == null ? "" : value.toString();
    }
}
