package com.bravotro.drinkclock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.bravotro.drinkclock.R;

/**
 * RelativeLayout that can take every touch gesture away from its children. The flag comes from the
 * needInterceptTouch XML attribute or from the setter, and onInterceptTouchEvent reads it on each
 * event.
 */
public class CustomTouchRelativeLayout extends RelativeLayout {

    /**
     * Package-private, so code in this package can flip it directly without the setter.
     */
    boolean needInterceptTouch = false;

    public CustomTouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The styled array is recycled right after the one boolean is read, because TypedArray
        // instances are pooled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTouchRelativeLayout);
        if (a != null) {
            // Defaults to false, so children get touches as usual.
            needInterceptTouch = a.getBoolean(R.styleable.CustomTouchRelativeLayout_needInterceptTouch, false);
            a.recycle();
        }
    }

    public CustomTouchRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomTouchRelativeLayout(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 means no default style is applied, so only the attributes given in
        // XML count.
        this(context, attrs, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (needInterceptTouch) {
            // Returning true sends the rest of the gesture to this layout's onTouchEvent, and a
            // child that had already seen the gesture gets ACTION_CANCEL.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Takes effect on the next dispatched touch event; a gesture that is already intercepted stays
     * with the parent.
     */
    public void setNeedInterceptTouch(boolean needInterceptTouch) {
        this.needInterceptTouch = needInterceptTouch;
    }
}
