package com.bravotro.drinkclock.widget;

import android.view.View;

/**
 * Forwards each click to the progress view's onCapacityButtonClick. The listener holds the view
 * strongly.
 */
final class CapacityClickListener1 implements View.OnClickListener {

    private final CapacityProgressView receiver;

    private CapacityClickListener1(CapacityProgressView receiver) {
        this.receiver = receiver;
    }

    public static View.OnClickListener create(CapacityProgressView receiver) {
        return new CapacityClickListener1(receiver);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged, so the receiver can tell the buttons apart.
        receiver.onCapacityButtonClick(view);
    }

}
