/*
 * Checks runtime permissions against the application context it stores, so a helper built from an
 * Activity does not keep a reference to that Activity.
 */
package com.bravinex.baselib.utils.primission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限检查
 */
public class PermissionHelper {
    private final Context context;

    public PermissionHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** 有任何一个权限未授予即为 true */
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first permission that is not granted; an empty list gives false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** 还需要向用户申请权限时为 true */
    public boolean shouldRequestPermissions(String... permissions) {
        return lacksPermissions(permissions);
    }
}
