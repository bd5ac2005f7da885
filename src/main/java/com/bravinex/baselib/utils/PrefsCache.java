/*
 * Stores strings, booleans, ints and serialized objects in one private SharedPreferences file,
 * reached through the application context so that any Context sees the same data. Objects are
 * turned into Base64 strings, so they share keys with putString: a putString on an object's key
 * overwrites it, and getObject on plain text usually fails to decode and returns null.
 */
package com.bravinex.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 简单键值缓存（SharedPreferences），对象以序列化后的 Base64 文本保存
 */
public class PrefsCache {
    private static final String FILE_NAME = "yc_prefs_cache";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right
        // afterwards already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getString4(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        // Reading a key under a different type than it was stored with makes SharedPreferences
        // throw ClassCastException.
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putInt2(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    /** 保存可序列化对象；传 null 即删除 */
    public static void putObject(Context context, String key, Object value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The value and everything it references must be Serializable. Otherwise the exception
            // is only printed and the key keeps its old value.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            // NO_WRAP keeps the text on one line and must match the flag getObject decodes with.
            prefs(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 读取对象，没有或读不出时返回 null；旧包名下保存的类由 PackageRemapInputStream 映射到新包 */
    public static Object getObject(Context context, String key) {
        String text = prefs(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new PackageRemapInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return ois.readObject();
            } finally {
                // Closed whether readObject returns or throws; a missing class or corrupt data
                // still ends in the null below.
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
