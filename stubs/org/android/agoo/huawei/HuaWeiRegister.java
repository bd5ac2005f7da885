// Plain stand-in for the Umeng push SDK's Huawei channel (org.android.agoo.huawei, push service not rebuilt): there is no Huawei push service to join, so registering only notes it in logcat.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.i("HuaWeiRegister", "Huawei push channel not available for " + application.getPackageName());
    }
}
