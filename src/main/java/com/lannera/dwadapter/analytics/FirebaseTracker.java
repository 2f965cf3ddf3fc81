/*
 * Holds a single FirebaseAnalytics handle created by init and logs events with the label stored
 * under the entry_point key. If init was never called or failed, the handle stays null and events
 * are dropped without error.
 */
package com.lannera.dwadapter.analytics;

import android.content.Context;
import android.os.Bundle;

import com.lannera.dwadapter.log.LogHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTracker {

    private static FirebaseAnalytics analytics = null;

    public static void init(Context context) {
        try {
            analytics = FirebaseAnalytics.getInstance(context);
        } catch (Exception e) {
            // The failure is only logged at verbose level, leaving analytics null so later
            // logEntryEvent calls do nothing.
            LogHelper.verbose("drinkwater", "error : " + e + " [ should add google-serivces.json ] ");
        }
    }

    public static void logEntryEvent(String eventName, String entryPoint) {
        Bundle bundle = new Bundle();
        bundle.putString("entry_point", entryPoint);
        if (analytics != null) {
            analytics.logEvent(eventName, bundle);
        }
    }
}
