/*
 * The constructor is private, so instances come only from create, which returns the plain
 * OnClickListener type. The picker itself is passed on, not its values, so onStartTimeSet reads
 * the time shown when the button is pressed.
 */
package com.bravotro.drinkclock;

import android.content.DialogInterface;
import android.widget.TimePicker;

/**
 * Dialog button listener that passes its fixed picker, the dialog and the button id to
 * onStartTimeSet.
 */
final class StartTimeSetListener implements DialogInterface.OnClickListener {
    private final ChangeWeightActivity activity;
    private final TimePicker picker;
    private StartTimeSetListener(final ChangeWeightActivity activity, final TimePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }
    public static DialogInterface.OnClickListener create(final ChangeWeightActivity activity, final TimePicker picker) {
        return new StartTimeSetListener(activity, picker);
    }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.onStartTimeSet(picker, dialog, which);
    }
}
