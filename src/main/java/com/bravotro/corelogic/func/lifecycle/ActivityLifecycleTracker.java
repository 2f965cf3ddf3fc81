/*
 * Follows activity lifecycle callbacks to detect when the app moves between foreground and
 * background, and to track page views. It counts started activities and reports foreground when
 * the count first reaches one. It reports background when the current page stops. It remembers
 * activities that stopped for a configuration change, so that their recreation counts neither as a
 * foreground move nor as a new page. On each resume it records the current and previous page
 * names, sends them to AnalyticsApi, and opens corebase's activity record. It closes that record
 * on destroy.
 */
package com.bravotro.corelogic.func.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.bravotro.corelogic.corebase;

/**
 * app 生命周期相关 callback
 */

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities started and not yet stopped; when it goes from 0 to 1, the app has come
     * to the foreground.
     */
    private int startedCount = 0;
    private String currentActivity;
    private String previousActivity;
    /**
     * Maps an activity's simple class name to whether it last stopped for a configuration change;
     * the value is set true on stop and false again on resume. The map is keyed by name, so
     * instances of one class share an entry.
     */
    private SimpleArrayMap<String, Boolean> configChangingActivities = new SimpleArrayMap<>();
    private ForegroundListener listener;

    ActivityLifecycleTracker(ForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // On rotation, activity A stops with the flag set, the count drops to 0, and the new A
        // starts at 1; because the flag is still true, no foreground event fires.
        if (!isChangingConfig(activity) && startedCount == 1) {
            corebase.log("LifecycleCallback", "onActivityStarted: app from background to foreground");
            if (listener != null) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // The activity was recreated after a configuration change, so the flag is cleared and page
        // tracking is skipped; a rotation does not count as a new page view.
        if (isChangingConfig(activity)) {
            configChangingActivities.put(activity.getClass().getSimpleName(), false);
        } else {
            //保存前一个页面，当前的页面
            previousActivity = currentActivity;
            currentActivity = activity.getClass().getSimpleName();

            // Flushes pending analytics first, then records the resumed page as an event.
            corebase.getAnalyticsApi().flush();
            corebase.getAnalyticsApi().trackEvent(activity.getClass().getSimpleName());
            logActivityJump();
        }

        // Runs on every resume, rotations included; a failure is logged as an analytics event and
        // does not end the callback.
        try {
            corebase.getAnalytics().recordVisit();

            corebase.getActivityLog().open();
        } catch (Exception e) {

            corebase.getAnalytics().logEvent("openActiveRecord_error", "1");

            e.printStackTrace();
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {

        if (!activity.isChangingConfigurations()) {
            // Records leaving the page with customOperation set true; this is skipped when the
            // pause is part of a configuration change.
            corebase.getAnalyticsApi().trackEvent(activity.getClass().getSimpleName(), true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Records the configuration change so that the recreated instance's start and resume are
        // not treated as new.
        if (activity.isChangingConfigurations()) {
            configChangingActivities.put(activity.getClass().getSimpleName(), true);
        } else if (currentActivity != null && currentActivity.equals(activity.getClass().getSimpleName())) {
            corebase.log("LifecycleCallback", "onActivityStarted: app from foreground to background ");

            currentActivity = null;
            if (listener != null) {
                listener.onBackground();
            }

        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // Closes the active record on every destroy; a failure is printed and then ignored.
            corebase.getAnalytics().closeActiveRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    //是否是换配置导致的重建
    private boolean isChangingConfig(Activity activity) {
        Boolean value = configChangingActivities.get(activity.getClass().getSimpleName());
        // Treats a missing entry as false, so activities never stopped for a configuration change
        // return false.
        return value != null && value;
    }

    String getCurrentActivity() {
        return currentActivity;
    }

    String getPreviousActivity() {
        return previousActivity;
    }

    private void logActivityJump() {
        if (corebase.isDebug()) {

            String toActivity = currentActivity;
            // Turns empty names into null, so the log shows "null" for a missing page.
            if (TextUtils.isEmpty(toActivity)) {
                toActivity = null;
            }
            String fromActivity = previousActivity;
            if (TextUtils.isEmpty(fromActivity)) {
                fromActivity = null;
            }

            Log.i("LifecycleCallback", "Activity Jump: " + fromActivity + " --> " + toActivity);
        }
    }
}
