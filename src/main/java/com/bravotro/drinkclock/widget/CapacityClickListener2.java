package com.bravotro.drinkclock.widget;

import android.view.View;

/**
 * Same forwarding as the other capacity listeners. Each click goes to onCapacityButtonClick on the
 * held view.
 */
final class CapacityClickListener2 implements View.OnClickListener {

    private final CapacityProgressView receiver;

    private CapacityClickListener2(CapacityProgressView receiver) {
        this.receiver = receiver;
    }

    public static View.OnClickListener create(CapacityProgressView receiver) {
        return new CapacityClickListener2(receiver);
    }

    @Override
    public void onClick(View view) {
        // The receiver decides the action from the clicked view.
        receiver.onCapacityButtonClick(view);
    }

}
