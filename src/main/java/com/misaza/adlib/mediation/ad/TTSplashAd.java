package com.misaza.adlib.mediation.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * One splash ad of the mediation SDK: loads it for a code id, full screen or leaving the
 * bottom fifth of the screen for the app's logo.
 */
public class TTSplashAd {
    private static final String TAG = "TTSplashAd";
    private final Activity activity;
    private final boolean fullScreen;
    private final GMSplashAdLoadCallback loadCallback;
    private final GMSplashAdListener adListener;
    private GMSplashAd splashAd;

    public TTSplashAd(Activity activity, boolean fullScreen, GMSplashAdLoadCallback loadCallback, GMSplashAdListener adListener) {
        this.activity = activity;
        this.fullScreen = fullScreen;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
    }

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

    /**
     * appId and posId name the network's own app and unit, asked for when the mediation
     * configuration has not arrived.
     */
    public void loadAd(String codeId, String appId, String posId) {
        Log.d(TAG, "load splash " + codeId + " (app " + appId + ", unit " + posId + ")");
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int height = fullScreen ? metrics.heightPixels : metrics.heightPixels * 4 / 5;
        splashAd = new GMSplashAd(activity, codeId);
        splashAd.setAdSplashListener(adListener);
        splashAd.loadAd(new GMAdSlotSplash.Builder().setImageAdSize(metrics.widthPixels, height).build(), loadCallback);
    }

    public void onAdLoaded() {
        if (splashAd != null) {
            Log.d(TAG, "splash loaded: " + splashAd.getAdLoadInfoList());
        }
    }

    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }
}
