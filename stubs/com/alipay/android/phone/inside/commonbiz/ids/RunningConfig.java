// Stands in for the host framework's running state: the device's terminal id, the signed-in user, the auth flag.
package com.alipay.android.phone.inside.commonbiz.ids;

import java.util.UUID;

public class RunningConfig {
    private static volatile String sTid;
    private static volatile String sUserId;
    private static volatile boolean sAuthorizing;

    /** The terminal id of this device; made on first need when create is true. */
    public static synchronized String getTid(boolean create) {
        if (sTid == null && create) {
            sTid = UUID.randomUUID().toString().replace("-", "");
        }
        return sTid;
    }

    /** The key under which this device's barcode data is stored. */
    public static String getStoreKey() {
        return getTid(true);
    }

    public static String getUserId() {
        return sUserId;
    }

    /** Host side: set when a user signs in through the cashier. */
    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void setIsAuthorizing(boolean authorizing) {
        sAuthorizing = authorizing;
    }
}
