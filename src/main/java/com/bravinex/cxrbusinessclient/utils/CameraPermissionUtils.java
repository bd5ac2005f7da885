/*
 * Decides whether the camera can be used. For ROMs flagged by RomUtils, hasCameraPermission first
 * opens the camera to test it. From Android M it also reads the camera's mHasPermission field
 * through reflection. Only after those probes pass does it return the standard CAMERA permission
 * check. All methods share the static camera field: openCamera reuses it when it is set, and the
 * release paths null it so the next open is fresh.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import com.bravinex.baselib.utils.LogUtil2;

import java.lang.reflect.Field;

public class CameraPermissionUtils {

    //相机是否可用
    private static Boolean cameraCanUse = true;
    private static Camera camera = null;

    /**
     * Any exception during the ROM-specific probe gives false. Otherwise the answer is the
     * ContextCompat check of the CAMERA permission.
     */
    public static boolean hasCameraPermission(Context context){
        LogUtil2.logDebug("hasCameraPermissions==>");

        try {
            if (RomUtils.isOppo() || RomUtils.isVivo()) {
                LogUtil2.logDebug("PermissionUtils RomUtils.isOppo()==>", RomUtils.isOppo() ? "true" : "false");
                LogUtil2.logDebug("PermissionUtils  RomUtils.isVivo()==>", RomUtils.isVivo() ? "true" : "false");

                if (!testCameraUsable()) {
                    // The log argument calls testCameraUsable again, so logging probes the camera
                    // a second time.
                    LogUtil2.logDebug("PermissionUtils  isCameraCanUse()==>", testCameraUsable() ? "true" : "false");
                    return false;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        LogUtil2.logDebug("PermissionUtils  isHasCameraPermission()==>", readHasPermissionField() ? "true" : "false");
                        if (!readHasPermissionField()) {
                            return false;
                        }
                    } else {
                        // Before M, the camera left open by testCameraUsable is released and the
                        // field is cleared here.
                        if (camera != null) {
                            camera.release();
                        }
                        camera = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;

    }

    //检测相机是否可用
    public static boolean testCameraUsable() {
        // The camera counts as usable only if it opens and accepts its own parameters back. Any
        // exception, including a failed open, gives false. The result is also stored in
        // cameraCanUse for getCameraCanUse.
        boolean canUse = true;
        try {
            camera = openCamera();
            Camera.Parameters mParameters = camera.getParameters();
            camera.setParameters(mParameters);
            canUse = true;
        } catch (Exception e) {
            canUse = false;
        }
        cameraCanUse = canUse;
        return canUse;
    }

    /**
     * 通过相机的 mHasPermission 字段判断相机权限
     */
    public static boolean readHasPermissionField() {
        // The result starts as true and stays true when the field is missing or reflection throws,
        // so only an explicit false read from the field denies access. Both paths release the
        // camera and clear the field.
        boolean hasPermission = true;
        try {
            camera = openCamera();
            Class aClass = camera.getClass();
            Field hasPermissionMethod = aClass.getDeclaredField("mHasPermission");
            hasPermissionMethod.setAccessible(true);
            hasPermission = (boolean) hasPermissionMethod.get(camera);
            if (camera != null) {
                camera.release();
            }
            camera = null;
        } catch (Exception e) {
            hasPermission = true;
            e.printStackTrace();
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
        return hasPermission;
    }


    public static Boolean getCameraCanUse() {
        return cameraCanUse;
    }

    /**
     * Returns the cached camera when one is set. Otherwise it opens the default camera but does
     * not store it; each caller assigns the result to camera itself.
     */
    public static Camera openCamera() {
        if (camera == null) {
            return Camera.open();
        } else {
            return camera;
        }
    }

}
