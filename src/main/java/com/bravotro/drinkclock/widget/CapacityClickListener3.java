package com.bravotro.drinkclock.widget;

import android.view.View;

/**
 * Click listener that delegates to CapacityProgressView.onCapacityButtonClick and holds a strong
 * reference to it.
 */
final class CapacityClickListener3 implements View.OnClickListener {

    private final CapacityProgressView receiver;

    private CapacityClickListener3(CapacityProgressView receiver) {
        this.receiver = receiver;
    }

    public static View.OnClickListener create(CapacityProgressView receiver) {
        return new CapacityClickListener3(receiver);
    }

    @Override
    public void onClick(View view) {
        // Behaviour depends only on the view passed in.
        receiver.onCapacityButtonClick(view);
    }

}
