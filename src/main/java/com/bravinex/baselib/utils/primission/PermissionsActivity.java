/*
 * Runs a permission request in its own Activity and reports the outcome as a result code. The
 * caller starts it with requestPermissions and its own request code, then reads RESULT_OK or
 * RESULT_FIRST_USER in onActivityResult under that code. onCreate finishes at once when nothing is
 * missing; otherwise the system dialog is shown and onRequestPermissionsResult finishes once the
 * user answers.
 */
package com.bravinex.baselib.utils.primission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * 透明页：申请权限后以 RESULT_OK（全部授予）或 RESULT_FIRST_USER（被拒）返回给发起页
 */
public class PermissionsActivity extends Activity {
    private static final String EXTRA_PERMISSIONS = "com.bravinex.baselib.permission.extra_permission";
    /**
     * Used only for the system dialog. The caller's requestCode goes to startActivityForResult and
     * is the code the caller sees.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A request with no permissions counts as fully granted.
        if (permissions == null || permissions.length == 0) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (new PermissionHelper(this).lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which the system returns when the request is interrupted, counts
        // as denied, and a single denial among several also gives RESULT_FIRST_USER.
        boolean granted = requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        setResult(granted ? RESULT_OK : RESULT_FIRST_USER);
        finish();
    }
}
