/*
 * Adapts the chart axis formatter interface to one ChartHelper, so each axis label comes from that
 * helper's formatAxisLabel.
 */
package com.bravotro.drinkclock.datashow;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Each instance is tied to the helper passed to create and keeps that helper for its whole life.
 */
final class AxisLabelFormatter implements IAxisValueFormatter {

  private final ChartHelper helper;

  private AxisLabelFormatter(ChartHelper helper) {
    this.helper = helper;
  }

  public static IAxisValueFormatter create(ChartHelper helper) {
    return new AxisLabelFormatter(helper);
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    return helper.formatAxisLabel(value, axis);
  }
}
