/*
 * Singleton that forwards analytics calls to UmengAnalytics and, for initialisation and events,
 * also to FirebaseTracker. getInstance replaces the stored Context on every call, and init and
 * trackEvent use that stored Context, so they must follow a getInstance call.
 */
package com.lannera.dwadapter.analytics;

import android.content.Context;

/**
 * Forwards analytics calls to Umeng and Firebase.
 */
public class AnalyticsManager {
    private static AnalyticsManager instance = null;
    private Context context;

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance(Context context) {
        // The unlocked check skips synchronisation in the common case; createInstance repeats it
        // under the class lock so concurrent first calls build one instance.
        if (instance == null) {
            createInstance();
        }
        instance.setContext(context);
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public void init() {
        UmengAnalytics.init(this.context);
        FirebaseTracker.init(this.context);
    }

    /**
     * Lifecycle callbacks go to Umeng only, using the Context passed in rather than the stored
     * one.
     */
    public void onResume(Context context) {
        UmengAnalytics.onResume(context);
    }

    public void onPause(Context context) {
        UmengAnalytics.onPause(context);
    }

    /**
     * track Event
     */
    public void trackEvent(String eventName, String eventLabel) {
        UmengAnalytics.onEvent(context, eventName, eventLabel);
        FirebaseTracker.logEntryEvent(eventName, eventLabel);
    }
}
