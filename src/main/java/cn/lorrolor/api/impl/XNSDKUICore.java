package cn.lorrolor.api.impl;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat window's permission requests.
 */
public class XNSDKUICore {
    private static final XNSDKUICore instance = new XNSDKUICore();

    public static XNSDKUICore getInstance() {
        return instance;
    }

    /**
     * Asks for the permissions not granted yet.
     * @return 50002 when some were missing (and asked for), 50003 when all are granted
     */
    public int setPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return 50003;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return 50002;
    }
}
