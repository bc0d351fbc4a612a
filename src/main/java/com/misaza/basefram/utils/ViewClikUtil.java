package com.misaza.basefram.utils;

import android.view.View;

/**
 * Lets through the first click on a view and drops repeats on it within a short interval.
 */
public class ViewClikUtil {
    /**
     * For example, a tap at 1000 ms passes and a tap on the same view at 1300 ms is dropped. Since
     * each tap moves lastClickTime, tapping every 300 ms keeps being dropped.
     */
    private static final long INTERVAL_MS = 500;
    private static View lastView;
    private static long lastClickTime;

    public static synchronized boolean getFirstClick(View view) {
        long now = System.currentTimeMillis();
        // A click on a different view always passes and becomes the new reference.
        boolean repeat = view == lastView && now - lastClickTime < INTERVAL_MS;
        lastView = view;
        lastClickTime = now;
        return !repeat;
    }
}
