package com.misaza.adlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * Whether ads may be asked for: with a network, or always when the app's config forces ads
 * (IS_FORCE_SHOW_AD, written at start).
 */
public class AdNetworkUtils {
    public static final String KEY_FORCE_SHOW_AD = "IS_FORCE_SHOW_AD";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAdEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_FORCE_SHOW_AD, false)
                || isNetworkAvailable(context);
    }

    public static boolean canShowAd(Context context) {
        return isAdEnabled(context);
    }
}
