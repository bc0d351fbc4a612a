package com.misaza.adlib.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes and placement of ad views.
 */
public class AdLayoutUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** An ad view can be added to a new container only once it has left the old one. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
