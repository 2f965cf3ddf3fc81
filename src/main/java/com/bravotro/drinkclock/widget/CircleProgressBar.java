/*
 * Draws a track ring and a progress arc inside the largest centred square that fits the padded
 * view. setProgress animates the shown value from where it currently is to the target.
 * onProgressAnimationUpdate stores each animated value and redraws, and onDraw turns it into a
 * sweep against max.
 */
package com.bravotro.drinkclock.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.bravotro.drinkclock.R;

/**
 * Ring that fills clockwise from the top in proportion to progress / max. A new progress is
 * reached by animation from the value shown at that moment.
 */
public class CircleProgressBar extends View {

    private static final long ANIMATION_DURATION = 600L;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private float max = 100f;
    private float progress = 0f;
    private ValueAnimator animator;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 dp in pixels, e.g. 24 px at density 2; both paints share it so the arc lies exactly
        // on the track.
        float stroke = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.circle_track));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setMax(float max) {
        this.max = max;
        // The new max takes effect at the next draw, without animation.
        invalidate();
    }

    /**
     * @return The progress shown now, which trails the last one set while the animation runs
     */
    public float getProgress() {
        return progress;
    }

    public void setProgress(float target) {
        // Cancelling first stops the old animation from writing into progress; the new one starts
        // from the value shown now, so a change in mid-animation does not jump.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(CircleAnimatorListener.create(this));
        animator.start();
    }

    void onProgressAnimationUpdate(ValueAnimator animator) {
        progress = (float) animator.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation so it no longer invalidates a view that has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke, so a stroke centred on the oval stays inside the square.
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square: a 300 by 200 view with no padding gives size 200, left 50 and top 0,
        // and with a 24 px stroke the oval runs from (62, 12) to (238, 188).
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Capped at a full ring, and 0 when max is not positive; progress 150 of max 100 draws 360
        // degrees.
        float fraction = max > 0 ? Math.min(progress / max, 1f) : 0f;
        // -90 degrees is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, 360 * fraction, false, progressPaint);
    }
}
