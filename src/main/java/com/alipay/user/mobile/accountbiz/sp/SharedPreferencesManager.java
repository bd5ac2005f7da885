/*
 * Hands out one shared AUSharedPreferences per file name from a 30-entry LRU cache, building it
 * and calling init() on the first request.
 */
package com.alipay.user.mobile.accountbiz.sp;

import android.content.Context;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

public class SharedPreferencesManager {
    private static LruCache<String, AUSharedPreferences> spList = new LruCache<String, AUSharedPreferences>(30);

    public static AUSharedPreferences getInstance(Context context, String name) {
        return getInstance(context, name, Context.MODE_PRIVATE);
    }

    public static AUSharedPreferences getInstance(Context context, String name, int mode) {
        // Returns null for a null Context or an empty name, so callers must check the result.
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        // The cache is keyed only by name, so a cached wrapper is returned even when mode differs
        // from the one it was built with.
        AUSharedPreferences pr = spList.get(name);
        if (pr == null) {
            // The name is checked a second time under the class lock, so two threads racing on a
            // new name cannot build two wrappers with separate Editors.
            synchronized (SharedPreferencesManager.class) {
                pr = spList.get(name);
                if (pr == null) {
                    pr = new AUSharedPreferences(context, name, mode);
                    spList.put(name, pr);
                }
            }
        }
        pr.init();
        return pr;
    }
}
