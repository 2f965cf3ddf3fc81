package com.bravotro.drinkclock;

import android.content.DialogInterface;
import android.widget.TimePicker;

/**
 * Like StartTimeSetListener, but routes the click to onEndTimeSet. The picker is fixed when the
 * listener is created.
 */
final class EndTimeSetListener implements DialogInterface.OnClickListener {
    private final ChangeWeightActivity activity;
    private final TimePicker picker;
    private EndTimeSetListener(final ChangeWeightActivity activity, final TimePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }
    public static DialogInterface.OnClickListener create(final ChangeWeightActivity activity, final TimePicker picker) {
        return new EndTimeSetListener(activity, picker);
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        activity.onEndTimeSet(picker, dialog, which);
    }
}
