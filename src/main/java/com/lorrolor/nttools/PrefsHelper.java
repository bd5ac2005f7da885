/*
 * Wraps one named private SharedPreferences file with typed put and get calls, and each put writes
 * synchronously with commit. Getters fall back to "", false or 0, so hasKey is the way to tell a
 * missing key from a stored default.
 */
package com.lorrolor.nttools;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static final String PUSH_PREFS_NAME = "UPLOAD_PUSH";
    public static final String PUSH_ENABLE_KEY = "UPLOAD_PUSH_ENABLE";

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    public PrefsHelper(final String prefsName, final Context context) {
        try {
            // An exception here is swallowed and prefs stays null, so every later call throws
            // NullPointerException.
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        } catch (Exception ignored) {
        }
    }

    public boolean hasKey(final String key) {
        return prefs.contains(key);
    }

    public void putString(final String name, String value) {
        // null is stored as "", which getString cannot tell apart from an absent key.
        value = value == null ? "" : value;
        editor = prefs.edit();
        // commit blocks until written, and its boolean result is discarded.
        editor.putString(name, value).commit();
    }

    public void putInt(final String name, final int value) {
        editor = prefs.edit();
        editor.putInt(name, value).commit();
    }

    public void putBoolean(final String name, final boolean value) {
        editor = prefs.edit();
        editor.putBoolean(name, value).commit();
    }

    public String getString(final String name) {
        return prefs.getString(name, "");
    }

    public boolean getBoolean(final String name) {
        return prefs.getBoolean(name, false);
    }

    public int getInt(final String name) {
        return prefs.getInt(name, 0);
    }
}
