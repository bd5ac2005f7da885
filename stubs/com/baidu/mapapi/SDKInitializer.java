// Plain stand-in for the Baidu map SDK's initializer (com.baidu.mapapi, map service not rebuilt): the stand-in map needs no key or engine, so there is nothing to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
