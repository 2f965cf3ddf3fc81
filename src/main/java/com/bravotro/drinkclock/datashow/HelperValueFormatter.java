/*
 * Adapts the chart axis formatter interface to ChartHelper.formatValue, so every value the axis
 * asks to label is passed with its axis to that helper.
 */
package com.bravotro.drinkclock.datashow;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * The helper is fixed at creation; one formatter per helper.
 */
final class HelperValueFormatter implements IAxisValueFormatter {

  private final ChartHelper helper;

  private HelperValueFormatter(ChartHelper helper) {
    this.helper = helper;
  }

  public static IAxisValueFormatter create(ChartHelper helper) {
    return new HelperValueFormatter(helper);
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    return helper.formatValue(value, axis);
  }
}
