/*
 * Sends every record through corebase's logEvent, so nothing leaves before corebase.init sets the
 * sink. Ad steps are labelled with the davinci id, daily visits are judged from a time kept in the
 * corelogic preferences, and active time comes from closing the ActivityLog shared with corebase.
 */
package com.bravotro.corelogic.func.analytics;

import android.text.format.DateUtils;

import com.bravotro.corelogic.corebase;
import com.bravotro.corelogic.utils.PrefsHelper;

/**
 * Analytics records: events, mediation ad steps, daily visits and active time.
 */
public class Analytics {

    private static final String LAST_VISIT_TIME = "last_visit_time";

    private final ActivityLog activityLog;

    public Analytics(ActivityLog activityLog) {
        this.activityLog = activityLog;
    }

    public void logEvent(String event, String label) {
        corebase.getInstance().logEvent(event, label);
    }

    public void trackRequest(int davinciId) {
        logEvent("ad_request", String.valueOf(davinciId));
    }

    public void trackLoad(int davinciId) {
        logEvent("ad_load", String.valueOf(davinciId));
    }

    public void trackShow(int davinciId) {
        logEvent("ad_show", String.valueOf(davinciId));
    }

    public void trackClick(int davinciId) {
        logEvent("ad_click", String.valueOf(davinciId));
    }

    public void trackClose(int davinciId) {
        logEvent("ad_close", String.valueOf(davinciId));
    }

    /**
     * Logs the first visit of each day.
     */
    public void recordVisit() {
        // The previous time is read before it is overwritten. A stored 0, as on the first visit
        // ever, is not today, so that visit counts as a daily visit.
        long lastVisit = PrefsHelper.getInstance().getLong(LAST_VISIT_TIME, 0L);
        PrefsHelper.getInstance().putLong(LAST_VISIT_TIME, System.currentTimeMillis());
        if (!DateUtils.isToday(lastVisit)) {
            logEvent("daily_visit", "1");
        }
    }

    /**
     * Ends the open active record and logs its length in seconds.
     */
    public void closeActiveRecord() {
        long millis = activityLog.close();
        // -1 means no record was open, so nothing is logged. Otherwise the length is cut to whole
        // seconds: 2500 ms is logged as 2.
        if (millis >= 0) {
            logEvent("active_time", String.valueOf(millis / 1000));
        }
    }
}
