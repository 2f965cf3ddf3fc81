/*
 * Thin click adapter that forwards every click to CapacityProgressView.onCapacityButtonClick,
 * keeping a strong reference to the view for as long as the listener lives.
 */
package com.bravotro.drinkclock.widget;

import android.view.View;

final class CapacityClickListener4 implements View.OnClickListener {

    private final CapacityProgressView receiver;

    private CapacityClickListener4(CapacityProgressView receiver) {
        this.receiver = receiver;
    }

    public static View.OnClickListener create(CapacityProgressView receiver) {
        return new CapacityClickListener4(receiver);
    }

    @Override
    public void onClick(View view) {
        receiver.onCapacityButtonClick(view);
    }

}
