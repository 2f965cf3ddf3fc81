/*
 * Checks that ChartActivity and SettingsActivity each report their resume and pause to
 * UmengAnalytics, in order. A Robolectric shadow replaces the static onResume and onPause and logs
 * the event with the Context's simple class name. Listing com.lannera.dwadapter.analytics in
 * instrumentedPackages lets Robolectric apply the shadow to that app class.
 */
package com.lannera.dwadapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bravotro.drinkclock.ChartActivity;
import com.bravotro.drinkclock.SettingsActivity;
import com.lannera.dwadapter.analytics.UmengAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSessionsTest.ShadowUmengAnalytics.class,
        instrumentedPackages = "com.lannera.dwadapter.analytics")
public class ScreenSessionsTest {

    /** Records the screen sessions that reach Umeng. */
    @Implements(UmengAnalytics.class)
    public static class ShadowUmengAnalytics {
        /**
         * The list is static and shared by all tests, so the test clears it before driving any
         * activity.
         */
        static final List<String> sessions = new ArrayList<>();

        @Implementation
        protected static void onResume(Context context) {
            sessions.add("resume " + context.getClass().getSimpleName());
        }

        @Implementation
        protected static void onPause(Context context) {
            sessions.add("pause " + context.getClass().getSimpleName());
        }
    }

    @Test
    public void eachScreenResumeAndPauseReachesUmeng() {
        ShadowUmengAnalytics.sessions.clear();
        // setup() ends in resume and pause() follows it, so each activity adds one resume entry
        // and then one pause entry, giving the four-item order asserted below.
        Robolectric.buildActivity(ChartActivity.class).setup().pause();
        Robolectric.buildActivity(SettingsActivity.class).setup().pause();
        assertEquals(Arrays.asList("resume ChartActivity", "pause ChartActivity",
                "resume SettingsActivity", "pause SettingsActivity"), ShadowUmengAnalytics.sessions);
    }
}
