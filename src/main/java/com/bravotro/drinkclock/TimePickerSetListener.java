package com.bravotro.drinkclock;

import android.content.DialogInterface;
import android.widget.TimePicker;

/**
 * Like TimePickerOkListener, but routes the click to onTimePickerSet. The picker is fixed when the
 * listener is created.
 */
final class TimePickerSetListener implements DialogInterface.OnClickListener {
    private final ChangeWeightActivity activity;
    private final TimePicker picker;
    private TimePickerSetListener(final ChangeWeightActivity activity, final TimePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }
    public static DialogInterface.OnClickListener create(final ChangeWeightActivity activity, final TimePicker picker) {
        return new TimePickerSetListener(activity, picker);
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        activity.onTimePickerSet(picker, dialog, which);
    }
}
