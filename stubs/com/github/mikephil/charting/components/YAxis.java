/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a small plain
 * renderer with only the members the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * A vertical value axis, drawn at the left or right side of the chart.
 */
public class YAxis extends AxisBase {
}
