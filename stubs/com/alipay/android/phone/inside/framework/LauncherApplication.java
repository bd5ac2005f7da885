// Stands in for the host framework's LauncherApplication: hands the host's Application to plug-ins.
package com.alipay.android.phone.inside.framework;

import android.app.Application;

public class LauncherApplication {
    private static Application sInstance;

    public static Application getInstance() {
        return sInstance;
    }

    /** Called by the host when it starts, before any plug-in is registered. */
    public static void setInstance(Application application) {
        sInstance = application;
    }
}
