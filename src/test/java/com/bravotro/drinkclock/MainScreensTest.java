/*
 * Robolectric smoke tests for the splash, main and settings screens, checking which activity each
 * action starts. They cover the splash's timed hand-off with an enter ad, the main screen's two
 * tabs and drawer routes, and back handling with an open drawer. They also cover the startup move
 * of a legacy database on the RxJava io scheduler, and the settings entries. nextStarted turns the
 * started component into a Class for direct comparison. chartView finds the report tab's current
 * view so that a rebuild can be detected by identity.
 */
package com.bravotro.drinkclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.bravotro.drinkclock.bbase.ads.AdsHelper;
import com.bravotro.drinkclock.bbase.ads.OnAdsShownListener;
import com.bravotro.drinkclock.datashow.ChartFragment;
import com.bravotro.drinkclock.home.HomeFragment;
import com.bravotro.drinkclock.utils.AppContext;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts; Class.forName throws if the component names no loadable class.
     */
    private static Class<?> nextStarted(android.app.Activity activity) throws Exception {
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static android.view.View chartView(MainActivity main) {
        // Scans the fragments the support manager holds and fails the test when no ChartFragment
        // is attached.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChartFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no report tab");
    }

    @Test
    public void splashShowsEnterAdThenGoesOnToMainScreenAndFinishes() throws Exception {
        // Brings Robolectric's SystemClock to the current wall time before the splash reads it.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        final List<Integer> shown = new ArrayList<>();
        AdsHelper.getIns().getEnterAdsHelper().setOnAdsShownListener(new OnAdsShownListener() {
            @Override
            public void onAdsShown(int placementId) {
                shown.add(placementId);
            }
        });
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Just after setup the splash is still up; the hand-off waits for a delay.
        assertFalse(launch.isFinishing());
        // Two seconds of looper time must cover the splash's delay; only an upper bound is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, nextStarted(launch));
        assertTrue(launch.isFinishing());
        // Exactly one enter ad is shown during the hand-off.
        assertEquals(1, shown.size());
    }

    @Test
    public void mainScreenShowsBothTabsAndDrawerItemsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmartTabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals("Today", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Report", ((TextView) tabs.getTabAt(1)).getText().toString());
        ViewPager pager = main.findViewById(R.id.main_pager);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeFragment);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof ChartFragment);

        NavigationView nav = main.findViewById(R.id.nav_view);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // false skips the animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // Fires the menu item as a tap would, with no flags.
        nav.getMenu().performIdentifierAction(R.id.nav_report, 0);
        assertEquals(ChartActivity.class, nextStarted(main));
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class, nextStarted(main));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Idling lets the open state settle before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        main.onBackPressed();
        // Robolectric draws no frames, so the closing slide is stepped here
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer; only the second one finishes the screen.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void startupMovesLegacyDatabaseOffTheMainThreadThenRebuildsTabs() throws Exception {
        // An empty file named drank.db in the app's database directory stands for an old install's
        // database.
        File legacy = AppContext.getContext().getDatabasePath("drank.db");
        legacy.getParentFile().mkdirs();
        assertTrue(legacy.createNewFile());
        List<Runnable> ioTasks = new ArrayList<>();
        // Each task sent to the io scheduler is collected instead of run, so the file still
        // existing after startup shows the move was not done on the main thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(ioTasks::add));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Taken before the move runs and compared by identity afterwards.
            android.view.View chartView = chartView(main);
            assertTrue(legacy.exists());

            // Runs a copy, so tasks queued while running do not change the list being iterated.
            new ArrayList<>(ioTasks).forEach(Runnable::run);
            // an old database without data is only deleted, then the tabs are built again
            assertFalse(legacy.exists());
            // Idling runs what the io work posted back to the main thread, including the rebuild
            // of the tabs.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(chartView != chartView(main));
        } finally {
            // Restores the default schedulers even when an assertion fails, so later tests don't
            // inherit the capture.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void settingsEntriesOpenWeightScreenAndEmailChooser() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_change_weight).performClick();
        assertEquals(ChangeWeightActivity.class, nextStarted(settings));

        settings.findViewById(R.id.settings_feedback).performClick();
        // Feedback must open a chooser wrapping an ACTION_SENDTO intent with mailto data, the
        // standard form that offers only email apps.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
    }
}
