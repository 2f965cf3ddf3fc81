/*
 * Reads and writes the corelogic preferences file through one cached helper, which is rebuilt
 * whenever it is asked for with a different application context. Writes use apply, so the value is
 * readable at once and reaches disk later.
 */
package com.bravotro.corelogic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravotro.corelogic.corebase;

/**
 * The corelogic preferences, kept in the private "corelogic" preferences file.
 */
public class PrefsHelper {

    private static PrefsHelper instance;

    private final Context context;
    private final SharedPreferences preferences;

    private PrefsHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("corelogic", Context.MODE_PRIVATE);
    }

    /**
     * The helper over corebase's context.
     */
    public static PrefsHelper getInstance() {
        // Uses corebase's context, so a call before corebase.init passes null and fails at
        // getApplicationContext.
        return getInstance(corebase.getContext());
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Contexts are compared by identity; when a different application context is passed, it
        // replaces the cached helper and its preferences.
        if (instance == null || instance.context != appContext) {
            instance = new PrefsHelper(appContext);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
