// Stands in for the host framework's configuration handed in by the outside (embedding) app.
package com.alipay.android.phone.inside.commonbiz.ids;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OutsideConfig {
    private static final Map<String, String> sValues = new ConcurrentHashMap<String, String>();

    /** Outside app side: sets one value (pushKey, appKey, sid, havanaId, thirdPartyApp); null removes it. */
    public static void set(String name, String value) {
        if (value == null) {
            sValues.remove(name);
        } else {
            sValues.put(name, value);
        }
    }

    public static String getPushKey() {
        return sValues.get("pushKey");
    }

    public static String getAppKey() {
        return sValues.get("appKey");
    }

    public static String getSid() {
        return sValues.get("sid");
    }

    public static String getHavanaId() {
        return sValues.get("havanaId");
    }

    public static boolean isThirdPartyApp() {
        return Boolean.parseBoolean(sValues.get("thirdPartyApp"));
    }
}
