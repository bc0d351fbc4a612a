package com.misaza.baseproject.mvp.util;

import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Android API level checks.
 */
public class ApiUtil {

    /**
     * True only when the device API level is strictly greater than xx.
     */
    public static boolean compareApiHigher(int xx){
        return Build.VERSION.SDK_INT > xx;
    }
    public static boolean compareApiHigherE(int xx){
        return Build.VERSION.SDK_INT >= xx;
    }

    public static void removeGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener){
        // API 16 added removeOnGlobalLayoutListener; older levels only have the misspelled, now
        // deprecated name.
        if(ApiUtil.compareApiHigherE(16))
            observer.removeOnGlobalLayoutListener(listener);
        else
            //noinspection deprecation
            observer.removeGlobalOnLayoutListener(listener);
    }
}
