/*
 * Robolectric tests for the home tab of MainActivity. Its buttons open the drink sheet, the cups
 * sheet and the reminder dialog. The tests click through these and check what reaches the
 * repositories, SettingsUtils and the tab's own views. setUp runs io work on the calling thread,
 * builds the activity, idles, and keeps the root view of the HomeFragment. Stored data persists
 * between tests in the same JVM, so totals and counts are read before acting and compared as
 * differences.
 */
package com.bravotro.drinkclock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravotro.drinkclock.MainActivity;
import com.bravotro.drinkclock.R;
import com.bravotro.drinkclock.SettingsUtils;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwDrinking;
import com.bravotro.drinkclock.refactoring.provider.RepositoryProvider;
import com.bravotro.drinkclock.refactoring.repository.CupRepository;
import com.bravotro.drinkclock.utils.PreferenceHelper;
import com.bravotro.drinkclock.utils.NumberFormatter;
import com.bravotro.drinkclock.widget.CircleProgressBar;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * One day in milliseconds.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final CupRepository cups = RepositoryProvider.getInstance().getCupRepository();
    private View home;

    @Before
    public void setUp() {
        // The startup move then runs at once, so the tab is rebuilt before the test reads it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SettingsUtils.setUnits(0);
        // The activity is built only after the scheduler swap, so the startup work runs within
        // setup().
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Keeps the view of the HomeFragment found among the attached fragments. If there is none,
        // home stays null and every later lookup throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = fragment.getView();
            }
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // idleFor runs tasks posted with a delay of up to two seconds, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Dialog open(int buttonId) {
        home.findViewById(buttonId).performClick();
        idle();
        // This is the latest dialog shown anywhere, so callers keep one sheet open at a time.
        return ShadowDialog.getLatestDialog();
    }

    /** The row of the sheet's list that shows the label, scrolled into view; null if none. */
    private static View row(Dialog dialog, int listId, String label) {
        RecyclerView list = dialog.findViewById(listId);
        // A RecyclerView binds only the rows near the viewport. Scrolling to each position and
        // idling lays that row out, so findViewHolderForAdapterPosition does not return null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows are matched by their capacity text, for example "250 ml".
            if (label.equals(((TextView) row.findViewById(R.id.tv_cup_capacity)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private List<DwDrinking> today() {
        long now = System.currentTimeMillis();
        // A window of one minute either side of now catches the drinks the test has just logged.
        // The test then takes the last one in the list as its newest.
        return RepositoryProvider.getInstance().getDrinkingRepository().getDrinkings(now - 60000, now + 60000);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void drinksFromTheSheetAreLoggedAndAddUpInRecordsAndProgress() {
        // A 250 ml metric cup, saved first so that it has an id.
        DwCup cup = new DwCup(0, 250, 0, false);
        cups.saveCup(cup);
        DwDrinking yesterday = new DwDrinking();
        yesterday.setCupId(cup.getId());
        yesterday.setDrankPercent(1f);
        // A drink from just over a day ago, stored before the tab's records and the total are
        // read.
        yesterday.setCreateTime(System.currentTimeMillis() - DAY - 1000);
        RepositoryProvider.getInstance().getDrinkingRepository().saveDrinking(yesterday);
        // Other tests in this JVM may have stored drinks today: count from what the tab shows.
        RecyclerView records = home.findViewById(R.id.rv_records);
        int shown = records.getAdapter().getItemCount();
        float before = SettingsUtils.getTotalDrankWater();
        // The empty-records text is visible exactly when the list has no rows.
        assertEquals(shown == 0, home.findViewById(R.id.tv_records_empty).getVisibility() == View.VISIBLE);

        Dialog sheet = open(R.id.btn_add_drink);
        // Picking a cup in the sheet's picker makes it the capacity the sheet shows.
        row(sheet, R.id.rv_cup_picker, "250 ml").performClick();
        assertEquals("250 ml", text(sheet.getWindow().getDecorView(), R.id.capacity_text));
        // capacity_btn_2 logs half the cup, 0.5 × 250 = 125 ml, and closes the sheet.
        sheet.findViewById(R.id.capacity_btn_2).performClick();
        idle();

        assertFalse(sheet.isShowing());
        List<DwDrinking> drinks = today();
        DwDrinking last = drinks.get(drinks.size() - 1);
        assertEquals(cup.getId(), last.getCupId());
        assertEquals(0.5f, last.getDrankPercent(), 1e-6);
        // The stored total, the drank text and the progress bar all move by the same 125 ml. The
        // goal stays at 2000 ml.
        assertEquals(before + 125f, SettingsUtils.getTotalDrankWater(), 0.01);
        assertEquals(NumberFormatter.formatFloat(before + 125f), text(home, R.id.tv_drank));
        assertEquals("of 2000 ml", text(home, R.id.tv_goal));
        assertEquals(before + 125f, ((CircleProgressBar) home.findViewById(R.id.progress_bar)).getProgress(), 0.01);
        assertEquals(shown + 1, records.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.tv_records_empty).getVisibility());
        // The newest record is the first child of the list.
        assertEquals("125 ml", text(records.getChildAt(0), R.id.tv_record_amount));

        // The picked cup stays chosen for the next drink.
        sheet = open(R.id.btn_add_drink);
        // capacity_btn_4 logs the whole 250 ml cup, so the total is now 125 + 250 = 375 ml above
        // where it started.
        sheet.findViewById(R.id.capacity_btn_4).performClick();
        idle();
        assertEquals(NumberFormatter.formatFloat(before + 375f), text(home, R.id.tv_drank));
        assertEquals(before + 375f, ((CircleProgressBar) home.findViewById(R.id.progress_bar)).getProgress(), 0.01);
        assertEquals(before + 375f, SettingsUtils.getTotalDrankWater(), 0.01);
        assertEquals(shown + 2, records.getAdapter().getItemCount());
        assertEquals("250 ml", text(records.getChildAt(0), R.id.tv_record_amount));
    }

    @Test
    public void customCupIsAddedFromANumberOnlyAndCanBeHiddenAndRemoved() {
        Dialog cupsSheet = open(R.id.btn_cups);
        EditText field = cupsSheet.findViewById(R.id.et_capacity);
        View add = cupsSheet.findViewById(R.id.btn_add_cup);
        // This counts the custom (non-preset) cups stored before the test.
        long custom = cups.countCups(false);
        // Adding with an empty field and then with "abc" stores nothing and sets an error on the
        // field.
        add.performClick();
        field.setText("abc");
        add.performClick();
        assertEquals(custom, cups.countCups(false));
        assertNotNull(field.getError());

        field.setText("330");
        // A plain number adds a cup in the current unit, shown as "330 ml".
        add.performClick();
        assertEquals(custom + 1, cups.countCups(false));
        // Chosen in the cups sheet, it is the drink sheet's cup.
        row(cupsSheet, R.id.rv_cups, "330 ml").performClick();
        cupsSheet.dismiss();
        Dialog sheet = open(R.id.btn_add_drink);
        assertEquals("330 ml", text(sheet.getWindow().getDecorView(), R.id.capacity_text));
        assertNotNull(row(sheet, R.id.rv_cup_picker, "330 ml"));
        sheet.dismiss();

        cupsSheet = open(R.id.btn_cups);
        // The cups sheet has two lists: rv_cups for choosing a cup and rv_cup_editor, whose rows
        // carry hide and delete buttons.
        View edited = row(cupsSheet, R.id.rv_cup_editor, "330 ml");
        // Hiding takes the cup out of both choice lists but keeps it stored, as the unchanged
        // count shows.
        edited.findViewById(R.id.btn_cup_hide).performClick();
        idle();
        assertNull(row(cupsSheet, R.id.rv_cups, "330 ml"));
        cupsSheet.dismiss();
        sheet = open(R.id.btn_add_drink);
        assertNull(row(sheet, R.id.rv_cup_picker, "330 ml"));
        assertEquals(custom + 1, cups.countCups(false));
        sheet.dismiss();

        cupsSheet = open(R.id.btn_cups);
        // Delete removes the cup from storage, bringing the custom count back to where it started.
        row(cupsSheet, R.id.rv_cup_editor, "330 ml").findViewById(R.id.btn_cup_delete).performClick();
        assertEquals(custom, cups.countCups(false));
    }

    @Test
    public void choosingNeverInTheReminderDialogStoresTypeZeroUntilChanged() {
        // The test starts from type 2 so that the switch to 0 can be seen.
        SettingsUtils.setReminderType(2);
        Dialog dialog = open(R.id.btn_reminder);
        dialog.findViewById(R.id.reminder_never).performClick();
        idle();
        assertEquals(0, SettingsUtils.getReminderType());
        // no change time is stored, so no later day brings the type before it back
        assertEquals(0L, PreferenceHelper.getInstance().getLong("notification_type_time", 0L));
        // Choosing an option also closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
