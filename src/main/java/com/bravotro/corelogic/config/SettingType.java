/*
 * Reads a setting's default from an Android resource ID. STRING reads a string resource and
 * INTEGER reads an integer resource. SettingId calls it only when a resource ID is set.
 */
package com.bravotro.corelogic.config;

import android.content.Context;

/**
 * <p>
 * Description: type like string, int...
 *
 */
public enum SettingType {


    STRING {
        @Override
        public Object getDefaultValue(Context context, int resourceId) {
            return context.getString(resourceId);
        }
    }, INTEGER {
        @Override
        public Object getDefaultValue(Context context, int resourceId) {
            return context.getResources().getInteger(resourceId);
        }
    };


    abstract public Object getDefaultValue(Context context, int resourceId);

}
