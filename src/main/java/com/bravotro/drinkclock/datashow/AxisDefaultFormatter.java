/*
 * Adapts the chart library's axis formatter interface to the static
 * ChartHelper.formatDefaultAxisValue. It holds no state, so one shared instance serves every axis.
 */
package com.bravotro.drinkclock.datashow;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

final class AxisDefaultFormatter implements IAxisValueFormatter {

  private static final AxisDefaultFormatter INSTANCE = new AxisDefaultFormatter();

  private AxisDefaultFormatter() {
  }

  public static IAxisValueFormatter instance() {
    return INSTANCE;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    return ChartHelper.formatDefaultAxisValue(value, axis);
  }
}
