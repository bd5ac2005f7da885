/*
 * Returns an identifier for the device: the IMEI from TelephonyManager when READ_PHONE_STATE is
 * granted and the value is non-empty, otherwise Build.SERIAL, which is also returned when any
 * exception is thrown.
 */
package com.bravinex.baselib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceIdUtils {
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The permission is checked before getImei, so a denied permission falls back without
            // reaching the telephony call.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return android.os.Build.SERIAL;//无权限时返回此值
            }
            String deviceId = telephonyManager.getImei();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = android.os.Build.SERIAL;//deviceId为空时返回此值
            }
            return deviceId;
        } catch (Exception e) {
            e.printStackTrace();
            return android.os.Build.SERIAL;//异常时返回此值
        }
    }

}
