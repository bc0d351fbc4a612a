/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: a splash ad. The ad shown fills its container; its skip mark skips it, and it is dismissed after five seconds.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.v2.PlaceholderAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

/**
 * Fakes a splash ad: the load fills whenever the unit id is non-empty and ignores the slot it is
 * given. onAdLoadTimeout and onAdShowFail are never called here, though the SDK's callbacks exist
 * to report those cases.
 */
public class GMSplashAd {
    public static final long SHOW_MILLIS = 5000;
    private final Activity activity;
    private final String adUnitId;
    private final List<AdLoadInfo> loadInfos = new ArrayList<>();
    private GMSplashAdListener listener;
    private FrameLayout shownView;
    private boolean finished;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, final GMSplashAdLoadCallback callback) {
        PlaceholderAd.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadInfos.add(new AdLoadInfo(adUnitId, "no fill"));
                callback.onSplashAdLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad unit"));
                return;
            }
            loadInfos.add(new AdLoadInfo(adUnitId, "filled"));
            callback.onSplashAdLoadSuccess();
        });
    }

    public void showAd(ViewGroup container) {
        shownView = PlaceholderAd.view(activity, "跳过",
                v -> {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                },
                v -> finish(true));
        container.removeAllViews();
        container.addView(shownView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
        }
        PlaceholderAd.postDelayed(() -> finish(false), SHOW_MILLIS);
    }

    private void finish(boolean skipped) {
        if (finished) {
            return;
        }
        finished = true;
        if (listener != null) {
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdDismiss();
            }
        }
    }

    public List<AdLoadInfo> getAdLoadInfoList() {
        return loadInfos;
    }

    public void destroy() {
        finished = true;
        PlaceholderAd.removeFromParent(shownView);
    }
}
