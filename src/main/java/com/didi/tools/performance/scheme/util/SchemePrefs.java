/*
 * Wraps one private SharedPreferences file, named by prefsName, behind a lazily created singleton,
 * with typed getters and setters for the scheme job id, versions and upload flag. Every write goes
 * through a single shared editor and is committed synchronously before the setter returns.
 */
package com.didi.tools.performance.scheme.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SchemePrefs {

    public static final String prefsName = "performance_scheme";
    public static final String jobIdKey = "job_id";
    public static final String appVersionKey = "app_version";
    public static final String buildVersionKey = "build_version";
    public static final String enableUploadFlagKey = "enable_upload_flag";

    private volatile static SchemePrefs instance;
    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private SchemePrefs(Context ctx) {
        context = ctx;
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Double-checked locking on a volatile field builds the instance once; the context given on
     * the first call is the only one used, and later ones are ignored.
     */
    public static SchemePrefs getInstance(Context ctx) {
        if (instance == null) {
            synchronized (SchemePrefs.class) {
                if (instance == null) {
                    instance = new SchemePrefs(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty values remove the key instead of storing it, so a later getString returns its
     * default.
     */
    public void putString(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        commit();
    }

    public void clear() {
        editor.clear();
        commit();
    }

    /**
     * commit blocks the calling thread until the data is written; its boolean result is discarded.
     */
    private void commit() {
        editor.commit();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key, final String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, final boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        commit();
    }

    public int getInt(String key, final int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        commit();
    }

    public long getLong(String key, final long defValue) {
        return preferences.getLong(key, defValue);
    }


}
