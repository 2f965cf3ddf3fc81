package com.bravotro.drinkclock.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Class to help set/ get settings preference
 */
public class PreferenceHelper {

    /**
     * All reads and writes go to the private "settings" preferences file.
     */
    private final SharedPreferences preferences;

    private static PreferenceHelper instance;

    /**
     * Double-checked creation. AppContext must already hold the Application, since the constructor
     * reads it.
     */
    public static PreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper();
                }
            }
        }
        return instance;
    }

    private PreferenceHelper() {
        preferences = AppContext.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }


    /**
     * Facade method of putting int to preferences with async apply
     */
    public void putInt(String key, int value) {
        // apply updates memory at once, so getters see the value immediately, but the disk write
        // happens later.
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Facade method of putting boolean to preferences with async apply
     */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Facade method of putting long to preferences with async apply
     */
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Facade method of putting float to preferences with async apply
     */
    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    /**
     * Facade method of getting int from preferences
     */
    public int getInt(String key, int defValue) {
        // Getters return defValue when the key is absent. A key stored with a different type
        // throws ClassCastException.
        return preferences.getInt(key, defValue);
    }

    /**
     * Facade method of getting boolean from preferences
     */
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Facade method of getting long from preferences
     */
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /**
     * Facade method of getting float from preferences
     */
    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }
}
