package com.misaza.baseproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that drops a touch event with a stale pointer index instead of crashing on the
 * IllegalArgumentException ViewPager throws for it.
 */
public class ExceptionViewPagerFixed extends ViewPager {
    public ExceptionViewPagerFixed(Context context) {
        super(context);
    }

    public ExceptionViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false reports the event as not handled, so a bad event changes no page state.
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Interception reads pointer indices too, so it needs the same guard as onTouchEvent.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
