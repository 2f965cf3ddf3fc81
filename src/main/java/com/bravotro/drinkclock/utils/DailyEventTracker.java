/*
 * Logs each named event at most once per calendar day, along with AbTestUtils.getAbName(). The
 * last log time is stored under "last_time_" plus the event name, and the default 0 never counts
 * as today.
 */
package com.bravotro.drinkclock.utils;

import android.text.format.DateUtils;

import com.bravotro.corelogic.corebase;
import com.bravotro.drinkclock.bbase.AbTestUtils;

public class DailyEventTracker {
    public static void trackDailyEvent(String eventName) {
        long lastTime = PreferenceHelper.getInstance().getLong("last_time_" + eventName, 0);
        if (DateUtils.isToday(lastTime)) {
            return;
        }
        PreferenceHelper.getInstance().putLong("last_time_" + eventName, System.currentTimeMillis());
        corebase.getInstance().logEvent(eventName, AbTestUtils.getAbName());
    }
}
