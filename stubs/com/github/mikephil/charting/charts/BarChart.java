/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: a small plain
 * renderer with only the members the app calls. It draws one plain bar per entry and asks the
 * axes' formatters for every label.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * A bar chart: bars from zero up to each entry's value, the x axis labelled under each bar, the
 * left and right axes labelled at zero, half the highest value and the highest value.
 */
public class BarChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private BarData mData;
    private String mNoDataText = "No chart data available.";

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(12 * density);
        mLinePaint.setColor(Color.LTGRAY);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /**
     * Drops the data, so the chart shows its no-data text.
     */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * The chart as drawn now, on a white background.
     */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 8 * getResources().getDisplayMetrics().density;
        float textHeight = mTextPaint.getFontSpacing();
        // An empty first data set also shows the no-data text here, whereas MPAndroidChart draws
        // that text only when the chart's data is null.
        if (mData == null || mData.getDataSetCount() == 0 || mData.getDataSetByIndex(0).getEntryCount() == 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float max = mData.getYMax() > 0 ? mData.getYMax() : 1f;
        // Always three labels, at zero, half the highest bar and the highest bar, whereas
        // MPAndroidChart picks its own label positions from the axis range and label count.
        float[] ticks = {0f, max / 2f, max};
        String[] left = labels(mAxisLeft, ticks);
        String[] right = labels(mAxisRight, ticks);
        float plotLeft = pad + widest(left);
        float plotRight = getWidth() - pad - widest(right);
        float plotTop = pad + textHeight / 2f;
        float plotBottom = getHeight() - pad - (mXAxis.isEnabled() ? textHeight + pad : 0f);
        float plotHeight = plotBottom - plotTop;

        for (int i = 0; i < ticks.length; i++) {
            float y = plotBottom - plotHeight * ticks[i] / max;
            canvas.drawLine(plotLeft, y, plotRight, y, mLinePaint);
            float baseline = y + textHeight / 3f;
            if (left != null) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(left[i], plotLeft - pad / 2f, baseline, mTextPaint);
            }
            if (right != null) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(right[i], plotRight + pad / 2f, baseline, mTextPaint);
            }
        }

        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                minX = Math.min(minX, set.getEntryForIndex(i).getX());
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
            }
        }
        float slot = (plotRight - plotLeft) / (maxX - minX + 1f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            mBarPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float center = plotLeft + slot * (entry.getX() - minX + 0.5f);
                float top = plotBottom - plotHeight * entry.getY() / max;
                // Bars take 0.7 of each x slot whatever the data says, whereas MPAndroidChart
                // reads the bar width from the data, 0.85 by default. No legend or description is
                // drawn here, though MPAndroidChart draws both by default.
                canvas.drawRect(center - slot * 0.35f, top, center + slot * 0.35f, plotBottom, mBarPaint);
                if (mXAxis.isEnabled()) {
                    String label = mXAxis.getValueFormatter().getFormattedValue(entry.getX(), mXAxis);
                    canvas.drawText(label, center, plotBottom + pad + textHeight * 0.75f, mTextPaint);
                }
            }
        }
    }

    private String[] labels(YAxis axis, float[] values) {
        if (!axis.isEnabled()) {
            return null;
        }
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = axis.getValueFormatter().getFormattedValue(values[i], axis);
        }
        return result;
    }

    private float widest(String[] labels) {
        float width = 0f;
        if (labels != null) {
            for (String label : labels) {
                width = Math.max(width, mTextPaint.measureText(label));
            }
        }
        return width;
    }
}
