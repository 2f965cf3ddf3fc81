/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a small plain
 * renderer with only the members the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis, labelled under each bar.
 */
public class XAxis extends AxisBase {
}
