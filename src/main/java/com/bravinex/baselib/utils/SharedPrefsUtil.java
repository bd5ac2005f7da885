/*
 * Wraps the app's default SharedPreferences with typed getters and setters and with list, set and
 * map storage. It also saves and loads bitmaps as PNG files. init must run before any preference
 * call, because the static sharedPreferences field stays null until then. The static putMap and
 * getMap use that same field. Every write uses apply, which updates the in-memory values at once
 * and writes to disk asynchronously.
 */
package com.bravinex.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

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

public class SharedPrefsUtil {
    /**
     * Set once by init. Later init calls keep the first value.
     */
    private static SharedPreferences sharedPreferences;
    private String savePath;
    /**
     * Updated only after a bitmap is written successfully, and shared by every caller.
     */
    public static String lastSavedPath = "";
    private SharedPrefsUtil() {
    }

    public static SharedPrefsUtil getInstance() {
        return SingletonHolder.instance;
    }

    public void init(Context mContext) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
    }

    //加载图片
    public Bitmap loadBitmap(String url) {
        Bitmap bitmap = null;

        try {
            // decodeFile returns null when the path is missing or is not a decodable image, and
            // that null is returned as it is.
            bitmap = BitmapFactory.decodeFile(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public String getLastSavedPath() {
        return lastSavedPath;
    }

    //保存图片
    public String saveBitmap(String savePath, String fileName, Bitmap bitmap) {
        String mSaveName;
        // Kept in a field because buildSavePath reads it from there instead of taking it as an
        // argument.
        this.savePath = savePath;
        mSaveName = buildSavePath(fileName);
        if (!writeBitmapToFile(mSaveName, bitmap)) {
            return null;
        }
        lastSavedPath = mSaveName;

        return mSaveName;
    }


    private String buildSavePath(String fileName) {

        File envPath = Environment.getExternalStorageDirectory();
        File f = new File(envPath, savePath);

        boolean isDirExist;
        if (f.exists()) {
            isDirExist = true;
        } else {
            isDirExist = f.mkdirs();
        }

        // A failed mkdirs is only logged. The path is still returned, and createNewFile then
        // fails, so the write reports false.
        if (!isDirExist) {
            Log.e("While created save path", "Default Save Path Creation Error");
        }

        return f.getPath() + "/" + fileName;
    }

    private boolean writeBitmapToFile(String saveFullPath, Bitmap bitmap) {
        boolean flag1 = false;
        boolean flag2 = false;
        boolean flag3 = false;
        if (saveFullPath == null || bitmap == null)
            return false;

        File file = new File(saveFullPath);
        // An existing file is deleted first so that createNewFile can return true. If it cannot be
        // deleted, nothing is written.
        if (file.exists() && !file.delete())
            return false;

        try {
            flag1 = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the encoder ignores the quality value of 100.
            flag2 = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                    flag3 = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // True only when the file was created, compress succeeded and the stream flushed and
        // closed without error.
        return flag1 && flag2 && flag3;
    }

    /**
     * Missing keys give 0 for numbers, an empty string for strings, false for booleans and an
     * empty set for sets.
     */
    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public String getStringOrDefault(String key, String defV) {
        return sharedPreferences.getString(key, defV);
    }

    /**
     * putDouble stores doubles as text, so 2.5 is saved as 2.5 and parsed back. A missing key
     * gives an empty string, which fails to parse, so 0 is returned, as it is for any text that is
     * not a number.
     */
    public double getDouble(String key) {
        String s1 = getString(key);
        double result = 0D;
        try {
            result = Double.parseDouble(s1);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * @param Key 键
     * @param map 参数为 Map<Integer, String> map = new HashMap<Integer, String>();
     * @return 是否保存成功
     */
    public static <K, V> boolean putMap(String Key, Map<K, V> map) {
        // Gson turns the whole map into one JSON string under Key. If that throws, apply runs with
        // nothing staged and false is returned.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean isSuccess;
        //使用Gson进行转换
        try {
            Gson gson = new Gson();
            editor.putString(Key, gson.toJson(map));
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        editor.apply();
        return isSuccess;

    }

    /**
     * @param tag 输入存入Map时相同的Key值
     * @return 返回一个对应类型的Map<K,V>
     */
    public static <V> HashMap<String, V> getMap(String tag, Class<V> typeOfT) {
        // A missing or empty entry returns an empty map. Keys come back as strings: a
        // Map<Integer,String> holding 1 to a is stored as {"1":"a"} and read back with key "1".
        // Each value is converted to typeOfT. Stored text that is not a JSON object makes
        // getAsJsonObject throw.
        final String str = sharedPreferences.getString(tag, "");
        HashMap<String, V> map = new HashMap<>();
        if (TextUtils.isEmpty(str)) {
            return map;
        }
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        final JsonObject jsonObj = parser.parse(str).getAsJsonObject();
        final Set<Map.Entry<String, JsonElement>> entrySet = jsonObj.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            map.put(entry.getKey(), gson.fromJson(entry.getValue(), typeOfT));
        }
        Log.e("SharedPreferencesUtil", jsonObj.toString());
        return map;
    }

    public void putDouble(String key, double value) {
        String s1 = String.valueOf(value);
        putString(key, s1);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putStringList(String key, ArrayList<String> list) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Elements are joined with the separator ‚‗‚, so ["a","b"] is stored as a‚‗‚b. An element
        // that itself contains the separator comes back as several elements.
        String stringListString = TextUtils.join("‚‗‚", list.toArray(new String[list.size()]));
        editor.putString(key, stringListString);
        editor.apply();
    }

    public void putStringSet(String key, HashSet<String> tempList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key, tempList);
        editor.apply();
    }

    public Set<String> getStringSet(String key) {
        return sharedPreferences.getStringSet(key, new HashSet<>());
    }

    public ArrayList<String> getStringList(String key) {
        // For a missing key TextUtils.split receives an empty string and returns an empty array,
        // so the result is an empty list.
        String stringString = sharedPreferences.getString(key, "");
        String[] stringArray = TextUtils.split(stringString, "‚‗‚");
        ArrayList<String> stringList = new ArrayList<>(Arrays.asList(stringArray));
        return stringList;
    }

    public void putIntList(String key, ArrayList<Integer> tempList, Context mContext) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String intListString = TextUtils.join("‚‗‚", tempList.toArray(new Integer[tempList.size()]));
        editor.putString(key, intListString);
        editor.apply();
    }

    public ArrayList<Integer> getIntList(String key, Context mContext) {

        String stringString = sharedPreferences.getString(key, "");
        String[] stringArray = TextUtils.split(stringString, "‚‗‚");
        ArrayList<String> stringList = new ArrayList<>(Arrays.asList(stringArray));
        ArrayList<Integer> list = new ArrayList<>();
        for (String s : stringList) {
            // Each piece must be a decimal integer, or Integer.parseInt throws
            // NumberFormatException.
            list.add(Integer.parseInt(s));
        }
        return list;
    }

    public void putBooleanList(String key, ArrayList<Boolean> tempList) {
        ArrayList<String> stringList = new ArrayList<>();
        // Each Boolean is unboxed into the text true or false, so a null element throws.
        for (Boolean b : tempList) {
            if (b)
                stringList.add("true");
            else
                stringList.add("false");
        }
        putStringList(key, stringList);
    }

    public ArrayList<Boolean> getBooleanList(String key) {
        ArrayList<String> stringList = getStringList(key);
        ArrayList<Boolean> boolList = new ArrayList<>();
        for (String s : stringList) {
            // Only the exact text true becomes true, and any other piece becomes false.
            if (s.equals("true"))
                boolList.add(true);
            else
                boolList.add(false);
        }
        return boolList;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultV) {
        return sharedPreferences.getBoolean(key, defaultV);
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0.0f);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }

    /**
     * SharedPreferences keeps registered listeners only weakly, so the caller must hold its own
     * reference for callbacks to continue.
     */
    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    /**
     * The holder is initialised on the first getInstance call, so the single instance is created
     * lazily and only once under class-initialisation locking.
     */
    private static class SingletonHolder {
        private static SharedPrefsUtil instance = new SharedPrefsUtil();
    }
}
