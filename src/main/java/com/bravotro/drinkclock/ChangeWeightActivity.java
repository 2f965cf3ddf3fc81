/*
 * Shows and edits the weight, the unit system, the daily goal and the reminder window, all stored
 * through SettingsUtils, and refreshes every view from storage after each change. Weight is stored
 * in kg: a value typed in lb is converted before saving, and saving a weight also sets the daily
 * goal to 30 ml per kg. Dialog buttons and menu items call back into the handlers here through the
 * listener objects created in this file. The weight dialog reaches its activity through
 * setOwnerActivity, and each time listener is created with the activity and its picker.
 */
package com.bravotro.drinkclock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bravotro.drinkclock.utils.DateFormatUtils;
import com.bravotro.drinkclock.utils.NumberFormatter;
import com.bravotro.drinkclock.utils.UnitConverter;

import java.util.Calendar;

/**
 * Weight, units, daily goal and the reminder window (wake-up and bed time).
 */
public class ChangeWeightActivity extends AppCompatActivity implements View.OnClickListener {

    /** The daily goal is 30 ml per kg of weight. */
    private static final float GOAL_ML_PER_KG = 30f;

    private TextView weightView;
    private TextView weightUnitView;
    private TextView volumeUnitView;
    private TextView goalView;
    private TextView startTimeView;
    private TextView endTimeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_weight);
        weightView = findViewById(R.id.change_weight_weight);
        weightUnitView = findViewById(R.id.change_weight_weight_unit);
        volumeUnitView = findViewById(R.id.change_weight_volume_unit);
        goalView = findViewById(R.id.change_weight_goal);
        startTimeView = findViewById(R.id.change_weight_start_time);
        endTimeView = findViewById(R.id.change_weight_end_time);
        // The goal view gets no listener; on this screen the goal changes only when a weight is
        // saved.
        for (View view : new View[]{weightView, weightUnitView, volumeUnitView, startTimeView, endTimeView}) {
            view.setOnClickListener(this);
        }
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (v == weightView) {
            showWeightDialog();
        } else if (v == weightUnitView) {
            PopupMenu menu = new PopupMenu(this, v);
            // Item ids 0 and 1 are the unit-system values that handleMenuItemClick passes to
            // setUnits.
            menu.getMenu().add(Menu.NONE, 0, 0, R.string.kg);
            menu.getMenu().add(Menu.NONE, 1, 1, R.string.lb);
            menu.setOnMenuItemClickListener(ChangeWeightMenuListener.create(this));
            menu.show();
        } else if (v == volumeUnitView) {
            // Uses the platform PopupMenu rather than the support one above, with the same ids: 0
            // for ml, 1 for oz.
            android.widget.PopupMenu menu = new android.widget.PopupMenu(this, v);
            menu.getMenu().add(Menu.NONE, 0, 0, R.string.ml);
            menu.getMenu().add(Menu.NONE, 1, 1, R.string.oz);
            menu.setOnMenuItemClickListener(ChangeWeightPopupMenuListener.create(this));
            menu.show();
        } else if (v == startTimeView) {
            // The dialog opens at the stored time's hour and minute; the date in the stored value
            // plays no part.
            showTimeDialog(SettingsUtils.getStartReminderTime(), true);
        } else if (v == endTimeView) {
            showTimeDialog(SettingsUtils.getEndReminderTime(), false);
        }
    }

    /**
     * Menu item ids are the unit systems: 0 metric, 1 imperial.
     */
    public boolean handleMenuItemClick(MenuItem item) {
        // Only the unit is stored here; the weight stays in kg, and refresh converts it for
        // display.
        SettingsUtils.setUnits(item.getItemId());
        refresh();
        return true;
    }

    public static boolean handlePopupMenuItemClick(ChangeWeightActivity activity, MenuItem item) {
        return activity.handleMenuItemClick(item);
    }

    public static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Takes the entered weight (kg or lb, as the units say) and the goal that follows from it. An
     * empty, non-numeric or non-positive weight changes nothing.
     */
    public static void onDialogDismiss(DialogInterface dialog, int which) {
        Dialog weightDialog = (Dialog) dialog;
        // Found by the android.R.id.edit id that showWeightDialog gives the field; both ids must
        // match.
        EditText input = weightDialog.findViewById(android.R.id.edit);
        // This is null if setOwnerActivity was not called, and then the value is still saved but
        // the views are not refreshed.
        ChangeWeightActivity activity = (ChangeWeightActivity) weightDialog.getOwnerActivity();
        try {
            float weight = Float.parseFloat(input.getText().toString().trim());
            if (weight > 0) {
                // Example: 70 entered with kg units saves 70 kg and a goal of 70 × 30 = 2100 ml;
                // with lb units, the value goes through lbToKg first.
                float kg = SettingsUtils.isKG() ? weight : UnitConverter.lbToKg(weight);
                SettingsUtils.setWeight(kg);
                SettingsUtils.setDailyGoal(kg * GOAL_ML_PER_KG);
            }
        } catch (NumberFormatException e) {
            // nothing entered that reads as a weight
        }
        // The dialog closes whether or not the entry was valid, so a bad entry is dropped without
        // a message.
        dialog.dismiss();
        if (activity != null) {
            activity.refresh();
        }
    }

    /**
     * Wake-up time: the start of the reminder window.
     */
    public void onStartTimeSet(TimePicker picker, DialogInterface dialog, int which) {
        // Only the hour and minute count; timeOf puts them on today's date.
        SettingsUtils.setStartReminderTime(timeOf(picker));
        refresh();
    }

    /**
     * Bed time: the end of the reminder window.
     */
    public void onEndTimeSet(TimePicker picker, DialogInterface dialog, int which) {
        SettingsUtils.setEndReminderTime(timeOf(picker));
        refresh();
    }

    private void showWeightDialog() {
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        // Decimals are allowed but there is no sign flag, so a minus cannot be typed in this
        // field.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(SettingsUtils.isKG() ? R.string.weight_kg : R.string.weight_lb)
                .setView(input)
                .setPositiveButton(android.R.string.ok, DialogDismissListener.getInstance())
                .setNegativeButton(android.R.string.cancel, DialogCancelListener.getInstance())
                .create();
        // onDialogDismiss reaches this activity through getOwnerActivity to refresh the views.
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    private void showTimeDialog(long time, boolean start) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        TimePicker picker = new TimePicker(this);
        picker.setIs24HourView(true);
        picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        // The cancel button has no listener, so cancelling leaves the stored time as it was.
        new AlertDialog.Builder(this)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, start
                        ? StartTimeSetListener.create(this, picker)
                        : EndTimeSetListener.create(this, picker))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Builds the picked time on the current date with seconds and milliseconds zeroed: picking
     * 22:30 gives today at 22:30:00.000 local time.
     */
    private static long timeOf(TimePicker picker) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
        calendar.set(Calendar.MINUTE, picker.getCurrentMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Everything is read back from SettingsUtils rather than from the dialogs, so the views show
     * what was stored.
     */
    private void refresh() {
        boolean kg = SettingsUtils.isKG();
        float weight = kg ? SettingsUtils.getWeight() : UnitConverter.kgToLb(SettingsUtils.getWeight());
        weightView.setText(NumberFormatter.formatFloat(weight));
        weightUnitView.setText(kg ? R.string.kg : R.string.lb);
        volumeUnitView.setText(UnitConverter.getUnitLabelRes());
        goalView.setText(getString(R.string.change_weight_goal,
                NumberFormatter.formatFloat(UnitConverter.getDailyGoalDisplay()),
                getString(UnitConverter.getUnitLabelRes())));
        startTimeView.setText(DateFormatUtils.formatTime(SettingsUtils.getStartReminderTime()));
        endTimeView.setText(DateFormatUtils.formatTime(SettingsUtils.getEndReminderTime()));
    }
}
