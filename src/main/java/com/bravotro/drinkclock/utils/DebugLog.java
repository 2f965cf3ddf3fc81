/*
 * Offers tag-and-message logging calls; log uses this class's simple name as the tag and hands off
 * to logTagged.
 */
package com.bravotro.drinkclock.utils;

public class DebugLog {

    private static final String TAG = DebugLog.class.getSimpleName();

    public static void log(Object message) {
        logTagged(TAG, message);
    }

    public static void logTagged(String tag, Object message) {
    }

    public static void logMessage(String tag, Object message) {
    }

}
