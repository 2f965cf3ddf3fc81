/*
 * Checks that DailyEventTracker logs a named event to Firebase Analytics at most once per day.
 * Each logged event must carry the A/B group name under "entry_point". The time of the last log is
 * kept in preferences under "last_time_" plus the event name, which the test rewinds to force a
 * second log.
 */
package com.bravotro.drinkclock.utils;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Pair;

import com.bravotro.drinkclock.bbase.AbTestUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyEventTrackerTest {

    @Test
    public void keyIsLoggedOnceADayWithTheAbGroup() {
        // The framework's clock (DateUtils.isToday) runs on the wall time the app code reads.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        DailyEventTracker.trackDailyEvent("daily_test");
        // A second call on the same day logs nothing.
        DailyEventTracker.trackDailyEvent("daily_test");
        assertEquals(1, count("daily_test"));
        // Setting the stored time a day back makes the next call count as a new day.
        PreferenceHelper.getInstance().putLong("last_time_daily_test",
                System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        DailyEventTracker.trackDailyEvent("daily_test");
        assertEquals(2, count("daily_test"));
    }

    private static int count(String event) {
        int count = 0;
        // Counts the logged events with this name and checks each one's entry_point against the
        // current A/B group name.
        for (Pair<String, Bundle> logged : FirebaseAnalytics.getInstance(AppContext.getContext()).getEvents()) {
            if (logged.first.equals(event)) {
                assertEquals(AbTestUtils.getAbName(), logged.second.getString("entry_point"));
                count++;
            }
        }
        return count;
    }
}
