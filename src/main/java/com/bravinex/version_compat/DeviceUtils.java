package com.bravinex.version_compat;

import android.os.Build;

/**
 * Tells when the permission API cannot be trusted for the camera, so that CameraPermissions
 * opens the camera to find out.
 */
class DeviceUtils {
    /**
     * Before Android 6.0 there are no runtime permissions: checkSelfPermission answers granted
     * even where a vendor permission manager blocks the camera.
     */
    static boolean needsCameraProbe() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * Vendor systems with their own permission manager (Xiaomi, Meizu) can block the camera
     * while the permission API still answers granted.
     */
    static boolean isPermissionCheckUnreliable() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("xiaomi") || maker.contains("meizu");
    }
}
