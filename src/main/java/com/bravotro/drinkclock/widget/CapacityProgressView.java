package com.bravotro.drinkclock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravotro.drinkclock.R;
import com.bravotro.drinkclock.utils.NumberFormatter;

/**
 * Shows a cup's capacity with four buttons for how much of it was drunk: a quarter, a half, three
 * quarters or all of it. A button fills the bar to its share and reports that fraction.
 */
public class CapacityProgressView extends LinearLayout {

    /**
     * Receives the fraction of the cup chosen by a button, from 0.25 to 1.
     */
    public interface OnCapacityChooseListener {
        void onCapacityChoose(float percent);
    }

    private final ProgressBar fillBar;
    private final TextView capacityText;
    private final View[] buttons;

    private float capacity;
    private String unitLabel = "";
    private OnCapacityChooseListener listener;

    public CapacityProgressView(Context context) {
        this(context, null);
    }

    public CapacityProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_capacity_progress, this, true);
        fillBar = findViewById(R.id.capacity_fill);
        capacityText = findViewById(R.id.capacity_text);
        buttons = new View[]{findViewById(R.id.capacity_btn_1), findViewById(R.id.capacity_btn_2),
                findViewById(R.id.capacity_btn_3), findViewById(R.id.capacity_btn_4)};
        buttons[0].setOnClickListener(CapacityClickListener1.create(this));
        buttons[1].setOnClickListener(CapacityClickListener2.create(this));
        buttons[2].setOnClickListener(CapacityClickListener3.create(this));
        buttons[3].setOnClickListener(CapacityClickListener4.create(this));
    }

    /**
     * Shows a full cup of the given capacity, in the unit the label names.
     */
    public void setCapacity(float capacity, String unitLabel) {
        this.capacity = capacity;
        this.unitLabel = unitLabel;
        fillBar.setProgress(fillBar.getMax());
        capacityText.setText(NumberFormatter.formatFloat(capacity) + " " + unitLabel);
    }

    public void setOnCapacityChooseListener(OnCapacityChooseListener listener) {
        this.listener = listener;
    }

    void onCapacityButtonClick(View view) {
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == view) {
                float percent = (i + 1) / (float) buttons.length;
                fillBar.setProgress(Math.round(fillBar.getMax() * percent));
                capacityText.setText(NumberFormatter.formatFloat(capacity * percent) + " " + unitLabel);
                if (listener != null) {
                    listener.onCapacityChoose(percent);
                }
                return;
            }
        }
    }
}
