/*
 * Wraps the app's default SharedPreferences with typed get and put helpers, and also writes
 * Bitmaps as PNG files under external storage. A single instance comes from getInstance, but the
 * preferences handle is static and is set by the first init call, so init must run before any
 * accessor, including the static saveMap and loadMap. Lists are stored as one joined string,
 * doubles as strings, and the upload log cache as one JSON map under the key logHashmap. Writes
 * use apply, so they return before the data reaches disk.
 */
package com.bravinex.log.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.sls.android.sdk.model.LogGroup;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SharedPreferencesUtil {

    /**
     * Holds the path from the most recent saveBitmap call and is shared by all callers. It is set
     * only when the write succeeds.
     */
    public static String lastSavedPath = "";
    /**
     * Null until init runs, and every get, put and map method dereferences it.
     */
    private static SharedPreferences preferences;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * loading makes that happen once.
     */
    private static class InstanceHolder {
        private static SharedPreferencesUtil instance = new SharedPreferencesUtil();
    }

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Only the first context is used; later calls leave the existing handle in place.
     */
    public void init(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    /**
     * 默认存储路径
     */
    private String folderName;

    /**
     * Get Bitmap from path or null if not able to be loaded
     */
    public Bitmap loadBitmap(String path) {
        Bitmap returnBitmap = null;

        try {
            // decodeFile yields null for a missing or undecodable file, so a null result covers
            // both that case and the caught exception.
            returnBitmap = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnBitmap;
    }

    public String getLastSavedPath() {
        return SharedPreferencesUtil.lastSavedPath;
    }

    /**
     * This call replaces folderName for the instance. Returns null if the file could not be
     * written.
     */
    public String saveBitmap(String folderName, String fileName, Bitmap bi) {
        // folderName must be set before buildFilePath runs, because buildFilePath reads it. The
        // value stays on the shared instance for later calls.
        this.folderName = folderName;
        String filePath = buildFilePath(fileName);
        if (!writeBitmapToFile(filePath, bi)) {
            return null;
        }
        // Recorded only after a successful write, so a failed save leaves the previous path in
        // place.
        lastSavedPath = filePath;
        return filePath;
    }

    /**
     * Joins the external storage root, folderName and fileName, so folder pics and file a.png give
     * a path ending in /pics/a.png. A failed mkdirs is only logged and the path is still returned,
     * so the write that follows fails instead.
     */
    private String buildFilePath(String fileName) {
        File dir = Environment.getExternalStorageDirectory();
        File path = new File(dir, folderName);
        if (!path.exists()) {
            if (!path.mkdirs()) {
                Log.e("While created save path", "Default Save Path Creation Error");
            }
        }

        return (path.getPath() + '/' + fileName);
    }

    private boolean writeBitmapToFile(String filePath, Bitmap bi) {
        if (filePath == null || bi == null) {
            return false;
        }

        File file = new File(filePath);
        // An existing file is deleted first, and if that fails the save reports failure without
        // touching the file.
        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }

        boolean createSuccess = false;
        try {
            // Normally true because the file was just removed. A false result or an exception here
            // makes the whole save report failure.
            createSuccess = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        boolean writeSuccess = false;
        boolean closeSuccess = false;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            writeSuccess = bi.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != out) {
                // closeSuccess is set only when flush and close both succeed. After a failed
                // flush, close is tried once more so the stream is released.
                try {
                    out.flush();
                    out.close();
                    closeSuccess = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        out.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

        // True only if creation, compression and closing all succeeded.
        return createSuccess && writeSuccess && closeSuccess;
    }

    public int getInt(String dataName) {
        return preferences.getInt(dataName, 0);
    }

    public long getLong(String dataName) {
        return preferences.getLong(dataName, 0L);
    }

    public String getString(String dataName) {
        return preferences.getString(dataName, "");
    }

    public String getStringWithDefault(String dataName, String defaultValue) {
        return preferences.getString(dataName, defaultValue);
    }

    public double getDouble(String dataName) {
        // Doubles are kept as strings by putDouble, so a stored 3.5 parses back as 3.5. A missing
        // key reads as an empty string and lands in the catch.
        String doubleString = getString(dataName);
        double value = 0;
        try {
            value = Double.parseDouble(doubleString);
        } catch (NumberFormatException e) {
            // 无法解析时返回0
        }
        return value;
    }

    public void putInt(String dataName, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(dataName, value);
        editor.apply();
    }

    public void putLong(String dataName, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(dataName, value);
        editor.apply();
    }

    /**
     * Serializes the whole map with Gson into the single key logHashmap, replacing what was there;
     * an empty map is stored as {}. Returns false only when serialization throws, and apply then
     * commits an edit with no change.
     */
    public static <K, V> boolean saveMap(Map<K, V> map) {
        SharedPreferences.Editor editor = preferences.edit();
        boolean isSuccess = true;
        try {
            editor.putString("logHashmap", new Gson().toJson(map));
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        editor.apply();
        return isSuccess;
    }

    /**
     * Reads logHashmap back, and a missing or empty value gives an empty map. Every entry's value
     * must be a JSON object, which is parsed into claz and also cast to LogGroup, so claz must
     * yield a LogGroup.
     */
    public static <V> HashMap<String, V> loadMap(Class<V> claz) {
        String val = preferences.getString("logHashmap", "");
        HashMap<String, V> map = new HashMap<>();
        if (!TextUtils.isEmpty(val)) {
            Gson gson = new Gson();
            JsonElement jsonElement = new JsonParser().parse(val);
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                String key = entry.getKey();
                JsonObject value = (JsonObject) entry.getValue();
                LogGroup group = (LogGroup) gson.fromJson(value, claz);
                map.put(key, gson.fromJson(value, claz));
            }
            Log.e("SharedPreferencesUtil", jsonObject.toString());
        }
        return map;
    }

    public void putDouble(String dataName, double value) {
        putString(dataName, value + "");
    }

    public void putString(String dataName, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(dataName, value);
        editor.apply();
    }

    public void putStringList(String dataName, ArrayList<String> value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Elements are joined by a fixed separator string, so an element that contains that
        // separator comes back split into several.
        editor.putString(dataName, TextUtils.join("‚‗‚", value.toArray(new String[value.size()])));
        editor.apply();
    }

    public void putStringSet(String dataName, HashSet<String> value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(dataName, value);
        editor.apply();
    }

    public Set<String> getStringSet(String dataName) {
        // A missing key returns a fresh empty set.
        return preferences.getStringSet(dataName, new HashSet<String>());
    }

    public ArrayList<String> getStringList(String dataName) {
        // A missing key reads as an empty string, which split turns into an empty array, so the
        // returned list is empty.
        String[] myList = TextUtils.split(preferences.getString(dataName, ""), "‚‗‚");
        ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(myList));
        return arrayToList;
    }

    public void putIntList(String dataName, ArrayList<Integer> value, Context context) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(dataName, TextUtils.join("‚‗‚", value.toArray(new Integer[value.size()])));
        editor.apply();
    }

    public ArrayList<Integer> getIntList(String dataName, Context context) {
        String[] myList = TextUtils.split(preferences.getString(dataName, ""), "‚‗‚");
        ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(myList));
        ArrayList<Integer> newList = new ArrayList<>();

        // Each stored item must be a decimal integer; any other text throws NumberFormatException.
        for (String item : arrayToList)
            newList.add(Integer.parseInt(item));

        return newList;
    }

    public void putBooleanList(String dataName, ArrayList<Boolean> value) {
        ArrayList<String> listToStore = new ArrayList<>();
        for (Boolean item : value) {
            // Booleans are stored as the words true and false in a joined string list, and a null
            // element fails on unboxing.
            if (item)
                listToStore.add("true");
            else
                listToStore.add("false");
        }
        putStringList(dataName, listToStore);
    }

    public ArrayList<Boolean> getBooleanList(String dataName) {
        ArrayList<String> myList = getStringList(dataName);
        ArrayList<Boolean> newList = new ArrayList<>();

        for (String item : myList) {
            // Any item other than exactly true reads as false.
            if (item.equals("true")) {
                newList.add(true);
            } else {
                newList.add(false);
            }
        }

        return newList;
    }

    public void putBoolean(String dataName, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(dataName, value);
        editor.apply();
    }

    public boolean getBoolean(String dataName) {
        return preferences.getBoolean(dataName, false);
    }

    public boolean getBooleanWithDefault(String dataName, boolean defaultValue) {
        return preferences.getBoolean(dataName, defaultValue);
    }

    public void putFloat(String dataName, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(dataName, value);
        editor.apply();
    }

    public float getFloat(String dataName) {
        return preferences.getFloat(dataName, 0.0f);
    }

    public void remove(String dataName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(dataName);
        editor.apply();
    }

    /**
     * Removes every key in the default preferences file, including the logHashmap upload cache.
     */
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    /**
     * SharedPreferences keeps listeners through weak references, so the caller must hold its own
     * reference for the listener to keep firing.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

}
