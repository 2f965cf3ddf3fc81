/*
 * Checks LifecycleAnalytics from outside by running a Robolectric activity through its lifecycle.
 * Foreground and background moves must reach the ForegroundListener, and a resumed screen must
 * reach Firebase Analytics as "page" and "operation" events labelled with the activity's simple
 * class name. setUp registers a new tracker on the application before each test, and moves records
 * listener calls in order so tests compare whole sequences. A rotation must add no move at all.
 */
package com.bravotro.corelogic.func.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    /**
     * A bare activity, so the expected entry_point label is just its class name, "ReportScreen".
     */
    public static class ReportScreen extends Activity {
    }

    /**
     * JUnit makes a new test instance per test, so the list starts empty each time.
     */
    private final List<String> moves = new ArrayList<>();

    @Before
    public void setUp() {
        new LifecycleAnalytics(new ForegroundListener() {
            @Override
            public void onForeground() {
                moves.add("foreground");
            }

            @Override
            public void onBackground() {
                moves.add("background");
            }
        }).init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void resumedScreenReachesAnalyticsAndBackgroundReachesListener() {
        // setup() takes the activity through create, start and resume; that first visible screen
        // must count as exactly one move to foreground.
        ActivityController<ReportScreen> screen = Robolectric.buildActivity(ReportScreen.class).setup();
        assertEquals(Arrays.asList("foreground"), moves);
        screen.pause().stop();
        assertEquals(Arrays.asList("foreground", "background"), moves);
        assertTrue(logged("page", "ReportScreen"));
        assertTrue(logged("operation", "ReportScreen"));
    }

    @Test
    public void rotationIsNoMoveToBackgroundOrForeground() {
        ActivityController<ReportScreen> screen = Robolectric.buildActivity(ReportScreen.class).setup();
        Configuration rotated = new Configuration(screen.get().getResources().getConfiguration());
        rotated.orientation = rotated.orientation == Configuration.ORIENTATION_PORTRAIT
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        // The rotation must leave moves unchanged, even if the screen is torn down and rebuilt for
        // the new configuration.
        screen.configurationChange(rotated);
        assertEquals(Arrays.asList("foreground"), moves);
        screen.pause().stop();
        // Leaving the rotated screen still yields the single background move.
        assertEquals(Arrays.asList("foreground", "background"), moves);
    }

    /**
     * Any one recorded event whose name and bundle entry_point both match is enough; order and
     * count are not checked.
     */
    private static boolean logged(String event, String label) {
        for (Pair<String, Bundle> logged : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents()) {
            if (logged.first.equals(event) && label.equals(logged.second.getString("entry_point"))) {
                return true;
            }
        }
        return false;
    }
}
