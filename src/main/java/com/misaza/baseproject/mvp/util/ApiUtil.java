/*
 * Compares the running Android API level against a given level, and removes a global layout
 * listener through whichever method that level provides.
 */
package com.misaza.baseproject.mvp.util;

import android.os.Build;
import android.view.ViewTreeObserver;

public class ApiUtil {

    /**
     * True only when the device API level is strictly greater than apiLevel.
     */
    public static boolean compareApiHigher(int apiLevel){
        return Build.VERSION.SDK_INT > apiLevel;
    }
    /**
     * This is the inclusive form, so it is also true when SDK_INT equals apiLevel.
     */
    public static boolean compareApiHigherOrEqual(int apiLevel){
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    public static void removeGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener){
        // removeOnGlobalLayoutListener exists from Jelly Bean on; older levels only offer the
        // deprecated spelling.
        if(ApiUtil.compareApiHigherOrEqual(Build.VERSION_CODES.JELLY_BEAN))
            observer.removeOnGlobalLayoutListener(listener);
        else
            //noinspection deprecation
            observer.removeGlobalOnLayoutListener(listener);
    }
}
