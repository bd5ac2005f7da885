/*
 * Reports whether the camera may be used. When DeviceUtils flags the normal check as unreliable,
 * or a probe as needed, it opens the camera, reads and rewrites its parameters, then reads the
 * private mHasPermission field by reflection. Otherwise it uses the standard CAMERA permission
 * check.
 */
package com.bravinex.version_compat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.annotation.NonNull;

import java.lang.reflect.Field;

/**
 * 判断是否有相机权限
 */

public class CameraPermissions {
    public static boolean hasCameraPermission(@NonNull Context context) {
        if (DeviceUtils.needsCameraProbe() || DeviceUtils.isPermissionCheckUnreliable()) {
            Camera mCamera = null;
            try {
                // 尝试打开相机并设置参数
                mCamera = Camera.open();
                // Any failure while opening or configuring the camera counts as no permission.
                Camera.Parameters mParameters = mCamera.getParameters();
                mCamera.setParameters(mParameters);
            } catch (Exception e) {
                if (mCamera != null) {
                    mCamera.release();
                }
                return false;
            }
            try {
                Field field = Camera.class.getDeclaredField("mHasPermission");
                field.setAccessible(true);
                Boolean result = (Boolean) field.get(mCamera);
                // Release the camera before returning so it is free for the capture that follows.
                mCamera.release();
                mCamera = null;
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                mCamera.release();
                // The field could not be read, but the camera did open, so the result is true.
                return true;
            }
        }
        return android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
