/*
 * Robolectric tests for the chart screen. Each test stores cups and drinks through the
 * repositories, opens ChartActivity, and reads back the bar chart's first data set and its axis
 * formatters. Setup makes RxJava's io work run on the calling thread, and units are set to 0
 * (metric) before and after every test. Drinks are dated in 2001 and found by their formatted date
 * label, not by index. Entry counts are checked against a count taken before anything is inserted,
 * so data left by other tests does not matter.
 */
package com.bravotro.drinkclock.datashow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravotro.drinkclock.ChartActivity;
import com.bravotro.drinkclock.R;
import com.bravotro.drinkclock.SettingsUtils;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwDrinking;
import com.bravotro.drinkclock.refactoring.provider.RepositoryProvider;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {

    private ChartActivity activity;

    @Before
    public void loadSynchronouslyInMetric() {
        // With a trampoline, work subscribed on Schedulers.io() runs at once on the subscribing
        // thread. The chart's data is therefore loaded by the time showReport has idled the
        // looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Unit type 0 is metric, and every expected label below is in ml unless a test switches to
        // 1.
        SettingsUtils.setUnits(0);
    }

    @After
    public void reset() {
        // Restores the default schedulers so later test classes get real threads again.
        RxJavaPlugins.reset();
        // Resets units here as well, so a test that switched to 1 (imperial) cannot change the
        // next test's labels.
        SettingsUtils.setUnits(0);
    }

    /** Noon of a day in 2001; each test takes its own month, as stored data may outlive a test. */
    private static long day(int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds are 0 and the same
        // arguments always give the same instant.
        calendar.clear();
        // Calendar months are zero-based, hence month - 1. Noon keeps the instant well inside its
        // day.
        calendar.set(2001, month - 1, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    /** The entry labelled with the date, which must be there. */
    private static BarEntry entry(BarChart chart, String date) {
        // Walks the entries by index and compares each entry's x-axis label with the date, so the
        // test does not depend on where a day sits in the set. It throws if no label matches.
        for (int i = 0; i < set(chart).getEntryCount(); i++) {
            BarEntry entry = set(chart).getEntryForIndex(i);
            if (date.equals(chart.getXAxis().getValueFormatter().getFormattedValue(entry.getX(), chart.getXAxis()))) {
                return entry;
            }
        }
        throw new AssertionError("no entry for " + date);
    }

    /** Saves a custom cup; capacity in ml (unit 0) or fl oz (unit 1). */
    private static int cup(float capacity, int unitType) {
        DwCup cup = new DwCup(0, capacity, unitType, false);
        RepositoryProvider.getInstance().getCupRepository().saveCup(cup);
        // The id is read only after saveCup, which the tests rely on to fill it in.
        return cup.getId();
    }

    /** Drinks of the cup, each its fraction of the cup. */
    private static void drink(int cupId, long time, float... fractions) {
        List<DwDrinking> drinkings = new ArrayList<>();
        for (float fraction : fractions) {
            DwDrinking drinking = new DwDrinking();
            drinking.setCupId(cupId);
            drinking.setDrankPercent(fraction);
            // All drinks from one call share the same create and update time.
            drinking.setCreateTime(time);
            drinking.setUpdateTime(time);
            drinkings.add(drinking);
        }
        // All drinks of the call are saved in one batch.
        RepositoryProvider.getInstance().getDrinkingRepository().saveDrinkings(drinkings);
    }

    private BarChart showReport() {
        // setup() drives the activity through create, start and resume. Idling the main looper
        // then runs the posted work that fills the chart.
        ActivityController<ChartActivity> controller = Robolectric.buildActivity(ChartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        return activity.findViewById(R.id.chart);
    }

    private static String valueLabel(BarChart chart, float value) {
        return chart.getAxisLeft().getValueFormatter().getFormattedValue(value, chart.getAxisLeft());
    }

    /**
     * The chart is read as holding its bars in a single data set at index 0.
     */
    private static BarDataSet set(BarChart chart) {
        return chart.getData().getDataSetByIndex(0);
    }

    @Test
    public void reportHoldsTheTotalOfEachDayLabelledWithDateAndAmount() {
        // This counts the day totals already stored by other tests in this JVM, so the three new
        // days are checked on top of them.
        int before = ChartHelper.loadDayTotals().size();
        int glass = cup(200f, 0);
        drink(glass, day(3, 1), 1f);
        drink(glass, day(3, 3), 0.5f, 0.25f);
        // The drink an hour later falls on the same day. 03/03 is 0.5 and 0.25 of 200 ml plus one
        // full glass: 100 + 50 + 200 = 350 ml.
        drink(glass, day(3, 3) + 3600_000L, 1f);
        // A full 8 fl oz cup counts as about 237 ml, since 8 × 29.57 ≈ 236.6.
        drink(cup(8f, 1), day(3, 4), 1f);

        BarChart chart = showReport();
        // The three new days are 03/01, 03/03 and 03/04.
        assertEquals(before + 3, set(chart).getEntryCount());
        assertEquals(200f, entry(chart, "03/01").getY(), 0.5f);
        assertEquals(350f, entry(chart, "03/03").getY(), 0.5f);
        assertEquals(237f, entry(chart, "03/04").getY(), 0.5f);
        // The left axis labels a value with its unit.
        assertEquals("350 ml", valueLabel(chart, entry(chart, "03/03").getY()));
        // An x halfway between two bars gets an empty label.
        assertEquals("", chart.getXAxis().getValueFormatter().getFormattedValue(0.5f, chart.getXAxis()));
        // The right axis shows the bare number without a unit.
        assertEquals("350", chart.getAxisRight().getValueFormatter().getFormattedValue(350f, chart.getAxisRight()));
    }

    @Test
    public void imperialUserSeesOunces() {
        // Unit type 1 shows every bar in fl oz, whatever unit the cup itself was stored in.
        SettingsUtils.setUnits(1);
        drink(cup(200f, 0), day(4, 1), 1f);
        drink(cup(8f, 1), day(4, 2), 0.5f);

        BarChart chart = showReport();
        // 200 ml ÷ 29.57 ≈ 6.76, checked as 6.8 oz within 0.05.
        assertEquals(6.8f, entry(chart, "04/01").getY(), 0.05f);
        // Half of an 8 fl oz cup is 4 oz.
        assertEquals(4f, entry(chart, "04/02").getY(), 0.05f);
        assertEquals("4 oz", valueLabel(chart, 4f));
    }

    @Test
    public void newDrinkShowsAfterReload() {
        int glass = cup(200f, 0);
        drink(glass, day(5, 1), 1f);
        BarChart chart = showReport();
        int entries = set(chart).getEntryCount();

        drink(glass, day(5, 2), 0.5f);
        // The reload menu item queries the data again. After idling, the chart view fetched
        // earlier holds the new entry.
        shadowOf(activity).clickMenuItem(R.id.action_chart_reload);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(entries + 1, set(chart).getEntryCount());
        // Half of the 200 ml glass is 100 ml.
        assertEquals(100f, entry(chart, "05/02").getY(), 0.5f);
    }

    @Test
    public void saveWritesTheChartAsPicture() {
        drink(cup(200f, 0), day(6, 1), 1f);
        showReport();
        shadowOf(activity).clickMenuItem(R.id.action_chart_save);
        shadowOf(Looper.getMainLooper()).idle();

        String text = ShadowToast.getTextOfLatestToast();
        // The toast text holds the saved file's path from its first '/' onward. The file must end
        // in .png and must not be empty.
        File file = new File(text.substring(text.indexOf('/')));
        assertTrue(file.getName().endsWith(".png"));
        assertTrue(file.length() > 0);
    }
}
