/*
 * Callback for one HTTP request: a successful response string goes to deliver on the a instance it
 * was given, called directly when already on the main thread and otherwise posted through its
 * mainHandler; a failure only logs the code.
 */
package com.baidu.platform.comjni.map.cloud;

import android.util.Log;

import com.baidu.mapapi.http.AsyncHttpClient;

/**
 * Hands a cloud search answer to its center on the main thread.
 */
class b implements AsyncHttpClient.Callback {
    private final a center;

    b(a center) {
        this.center = center;
    }

    @Override
    public void onSuccess(final String result) {
        if (center.isMainThread()) {
            center.deliver(result);
            return;
        }
        // The result is final so the posted Runnable can hand it over later on the main thread.
        center.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                center.deliver(result);
            }
        });
    }

    @Override
    public void onFailed(int code) {
        Log.w("cloud", "request failed: " + code);
    }
}
