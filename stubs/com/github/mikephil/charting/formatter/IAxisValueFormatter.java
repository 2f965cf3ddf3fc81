/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a small plain
 * renderer with only the members the app calls.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns an axis value into the label the chart draws for it.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
