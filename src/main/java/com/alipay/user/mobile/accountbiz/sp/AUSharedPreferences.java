/*
 * Wraps one named Android SharedPreferences file so callers read and write values by key without
 * managing an Editor themselves. Each read looks the file up again through the stored application
 * Context. Every write goes into one Editor that init() creates and keeps, and the staged changes
 * reach the file only when commit() or apply() runs. Without a Context, reads return their
 * defaults and writes report false. init() must run before any put, and SharedPreferencesManager
 * calls it on every instance it hands out.
 */
package com.alipay.user.mobile.accountbiz.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

public class AUSharedPreferences {
    /**
     * Holds the application Context rather than the caller's Context; it stays null when no
     * Context was given, and then every read returns its default and every write does nothing.
     */
    private Context                            sContext = null;
    /**
     * The constructor always overwrites this initial value with its name argument, even a null
     * one.
     */
    private String                             mGroup   = "alipay_inside_lg_sp";
    private int                                mMode    = 0;
    /**
     * One Editor shared by every put, remove and clear call, so changes from different callers
     * collect in it and are written together by the next commit() or apply().
     */
    private SharedPreferences.Editor           edit     = null;

    protected AUSharedPreferences(Context context, String name, int mode) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }

        mGroup = name;

        mMode = mode;
    }

    /**
     * Synchronized, and returns early once edit exists, so the manager's repeated calls keep the
     * first Editor and its staged changes instead of replacing them.
     */
    public synchronized void init() {
        if (sContext == null || edit != null) {
            return;
        }

        SharedPreferences sp = sContext.getSharedPreferences(getGroup(), mMode);
        edit = sp.edit();
    }

    /* getters */
    public boolean getBoolean(String name, boolean defaultValue) {
        return getBoolean(getGroup(), name, defaultValue);
    }

    public String getString(String name, String defaultValue) {
        return getString(getGroup(), name, defaultValue);
    }

    public int getInt(String name, int defaultValue) {
        return getInt(getGroup(), name, defaultValue);
    }

    public long getLong(String name, long defaultValue) {
        return getLong(getGroup(), name, defaultValue);
    }

    public float getFloat(String name, float defaultValue) {
        return getFloat(getGroup(), name, defaultValue);
    }

    /* setters */
    public boolean putInt(String name, int defaultValue) {
        // The put methods only stage the value in edit: true means staged, not saved, and nothing
        // reaches the file until commit() or apply().
        return putInt(getGroup(), name, defaultValue);
    }

    public boolean putBoolean(String name, boolean defaultValue) {
        return putBoolean(getGroup(), name, defaultValue);
    }

    public boolean putString(String name, String defaultValue) {
        return putString(getGroup(), name, defaultValue);
    }

    public boolean putLong(String name, long defaultValue) {
        return putLong(getGroup(), name, defaultValue);
    }

    public boolean putFloat(String name, float defaultValue) {
        return putFloat(getGroup(), name, defaultValue);
    }

    public boolean contains(String name) {
        return contains(getGroup(), name);
    }

    /**
     * Writes synchronously and returns the platform's result; also returns false when init() never
     * created an Editor.
     */
    public boolean commit() {
        if (edit != null) {
            return edit.commit();
        }
        return false;
    }

    /**
     * Writes in the background with no result to report; does nothing when there is no Editor.
     */
    public void apply() {
        if (edit != null) {
            edit.apply();
        }
    }

    public boolean remove(String name) {
        // A null or empty name returns false; any other name stages a removal, just as a put
        // stages a value.
        if (edit != null && !TextUtils.isEmpty(name)) {
            edit.remove(name);
            return true;
        }
        return false;
    }

    /**
     * Stages removal of every key; the file is emptied only when commit() or apply() follows.
     */
    public boolean clear() {
        if (edit != null) {
            edit.clear();
            return true;
        }
        return false;
    }

    /**
     * Reads straight from the file, so values that are staged but not yet committed are missing;
     * returns null without a Context.
     */
    public Map<String, ?> getAll() {
        if (sContext != null) {
            SharedPreferences sp = sContext.getSharedPreferences(getGroup(), mMode);
            return sp.getAll();
        }
        return null;
    }

    /* ------------------------------------------- implement -------------------------------------------- */

    private boolean contains(String group, String name) {
        if (sContext == null) {
            return false;
        }
        SharedPreferences sp = sContext.getSharedPreferences(group, mMode);
        return sp.contains(name);
    }

    /**
     * Returns defaultValue both when the key is absent and when there is no Context; the other
     * getters follow the same pattern.
     */
    private boolean getBoolean(String group, String name, boolean defaultValue) {
        if (sContext == null) {
            return defaultValue;
        }
        SharedPreferences sp = sContext.getSharedPreferences(group, mMode);
        return sp.getBoolean(name, defaultValue);
    }

    private String getString(String group, String name, String defaultValue) {
        if (sContext == null) {
            return defaultValue;
        }
        SharedPreferences sp = sContext.getSharedPreferences(group, mMode);
        return sp.getString(name, defaultValue);
    }

    private int getInt(String group, String name, int defaultValue) {
        if (sContext == null) {
            return defaultValue;
        }
        SharedPreferences sp = sContext.getSharedPreferences(group, mMode);
        return sp.getInt(name, defaultValue);
    }

    private long getLong(String group, String name, long defaultValue) {
        if (sContext == null) {
            return defaultValue;
        }
        SharedPreferences sp = sContext.getSharedPreferences(group, mMode);
        return sp.getLong(name, defaultValue);
    }

    private float getFloat(String group, String name, float defaultValue) {
        if (sContext == null) {
            return defaultValue;
        }
        SharedPreferences sp = sContext.getSharedPreferences(group, mMode);
        return sp.getFloat(name, defaultValue);
    }

    /**
     * The value goes into edit, which was opened on mGroup's file, so the group argument does not
     * change where it lands.
     */
    private boolean putInt(String group, String name, int defaultValue) {
        if (edit != null) {
            edit.putInt(name, defaultValue);
            return true;
        }
        return false;
    }

    private boolean putBoolean(String group, String name, boolean defaultValue) {
        if (edit != null) {
            edit.putBoolean(name, defaultValue);
            return true;
        }
        return false;
    }

    private boolean putString(String group, String name, String defaultValue) {
        if (edit != null) {
            edit.putString(name, defaultValue);
            return true;
        }
        return false;
    }

    private boolean putLong(String group, String name, long defaultValue) {
        if (edit != null) {
            edit.putLong(name, defaultValue);
            return true;
        }
        return false;
    }

    private boolean putFloat(String group, String name, float defaultValue) {
        if (edit != null) {
            edit.putFloat(name, defaultValue);
            return true;
        }
        return false;
    }

    private String getGroup() {
        return mGroup;
    }
}
