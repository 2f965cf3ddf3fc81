/*
 * Drives ChangeWeightActivity through its dialogs and menus and checks what reaches SettingsUtils
 * and the screen. setUp sets units 0, weight 0 and goal 2000 before building the activity, so each
 * test starts from metric units with a known goal. Helpers open a dialog by clicking a view and
 * take it as the latest shown dialog. After pressing a button they idle the main looper so posted
 * work finishes before any assertion.
 */
package com.bravotro.drinkclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bravotro.drinkclock.utils.ReminderUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ChangeWeightActivityTest {

    private ChangeWeightActivity activity;

    @Before
    public void setUp() {
        // Written before the activity is built, so its first screen starts from these values.
        SettingsUtils.setUnits(0);
        SettingsUtils.setWeight(0);
        SettingsUtils.setDailyGoal(2000);
        activity = Robolectric.buildActivity(ChangeWeightActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private AlertDialog open(int id) {
        activity.findViewById(id).performClick();
        // The cast holds only if the clicked view opened a support AlertDialog; ShadowDialog
        // tracks the most recently shown dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void enterWeight(String weight, int button) {
        AlertDialog dialog = open(R.id.change_weight_weight);
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(weight);
        dialog.getButton(button).performClick();
        // Idling runs whatever the button posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weightSetsTheGoalAndImperialShowsPoundsAndOunces() {
        enterWeight("60", DialogInterface.BUTTON_POSITIVE);
        // 60 kg yields 1800 ml, i.e. 30 ml per kg.
        assertEquals(1800f, SettingsUtils.getDailyGoal(), 0f);
        assertEquals("Daily goal: 1800 ml", text(R.id.change_weight_goal));

        activity.findViewById(R.id.change_weight_volume_unit).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow's listener is called directly with item id 1, the imperial choice.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        // 60 kg × 2.2046 = 132.28 lb, shown with one decimal; the goal 1800 ml / 29.57 ≈ 60.87 oz
        // shows as 60.9.
        assertEquals("132.3", text(R.id.change_weight_weight));
        assertEquals("lb", text(R.id.change_weight_weight_unit));
        assertEquals("Daily goal: 60.9 oz", text(R.id.change_weight_goal));

        // back to metric through the support popup menu's listener
        MenuItem kg = new android.support.v7.widget.PopupMenu(activity, activity.findViewById(R.id.change_weight_weight_unit))
                .getMenu().add(0, 0, 0, "kg");
        // The kg item, id 0, is built on a support PopupMenu only so there is an item to pass; the
        // listener from ChangeWeightMenuListener.create is called directly.
        ChangeWeightMenuListener.create(activity).onMenuItemClick(kg);
        // Back in metric the weight reads "60" again, so the round trip through pounds must not
        // drift.
        assertEquals("60", text(R.id.change_weight_weight));
        assertEquals("kg", text(R.id.change_weight_weight_unit));
    }

    @Test
    public void emptyOrNonNumericOrCancelledWeightKeepsTheGoal() {
        // Three entries must all leave weight and goal alone: empty text, text that is not a
        // number, and a valid number dismissed with the negative button.
        enterWeight("", DialogInterface.BUTTON_POSITIVE);
        enterWeight("sixty", DialogInterface.BUTTON_POSITIVE);
        enterWeight("70", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2000f, SettingsUtils.getDailyGoal(), 0f);
        assertEquals(0f, SettingsUtils.getWeight(), 0f);
        assertEquals("Daily goal: 2000 ml", text(R.id.change_weight_goal));
    }

    /**
     * Depth-first search of the view tree for the first TimePicker; returns null if there is none.
     */
    private static TimePicker picker(View view) {
        if (view instanceof TimePicker) {
            return (TimePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TimePicker found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void pickTime(int id, int hour) {
        Dialog dialog = open(id);
        TimePicker picker = picker(dialog.getWindow().getDecorView());
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(0);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's work update the label before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timePickersSetTheWindowReminderUtilsMeasures() {
        pickTime(R.id.change_weight_start_time, 8);
        pickTime(R.id.change_weight_end_time, 22);
        assertEquals("08:00", text(R.id.change_weight_start_time));
        assertEquals("22:00", text(R.id.change_weight_end_time));

        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 8);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        // The 08:00–22:00 window is 14 h = 50,400,000 ms; at 15:00 the expected value is 7/14 =
        // 0.5. Milliseconds of start are left unset, an error under 1 s, far inside the 0.001
        // tolerance (about 50 s).
        float expected = (System.currentTimeMillis() - start.getTimeInMillis()) / (14 * 3600_000f);
        assertEquals(expected, ReminderUtils.getReminderProgress(), 0.001f);
    }
}
