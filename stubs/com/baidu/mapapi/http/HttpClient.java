// Stand-in for the Baidu map SDK's HTTP helpers; the SDK's sign-in is not part of this build.
package com.baidu.mapapi.http;

import android.os.Build;

public class HttpClient {

    /**
     * The token of the map SDK's sign-in, which this build does not have: always null.
     */
    public static String getAuthToken() {
        return null;
    }

    public static String getPhoneInfo() {
        return "&os=android&sv=" + Build.VERSION.SDK_INT;
    }
}
