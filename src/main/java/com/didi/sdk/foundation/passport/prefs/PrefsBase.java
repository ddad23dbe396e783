/*
 * Base for named SharedPreferences stores. Each subclass supplies a file name, and the constructor
 * opens that file in private mode and keeps one editor. Getters pass straight through to
 * SharedPreferences with the caller's default. clear empties the file through the shared editor
 * and commits synchronously.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PrefsBase {

    private SharedPreferences preferences;
    /**
     * One editor, created in the constructor and reused by clear for the object's whole life.
     */
    private SharedPreferences.Editor editor;


    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * getPrefsName runs during superclass construction, before subclass fields are set, so
     * implementations must return a value that does not depend on them.
     */
    public PrefsBase(Context context) {
        String name = getPrefsName();
        // An empty prefs name falls back to the subclass's simple name.
        preferences = context.getSharedPreferences(StringUtil.isEmpty(name) ? getClass().getSimpleName() : name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public float getFloat(String key, float def) {
        return preferences.getFloat(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }


    /**
     * Removes all keys through the shared editor and commits the removal.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    /**
     * Return null or an empty string to fall back to the class's simple name.
     */
    protected abstract String getPrefsName();


}
