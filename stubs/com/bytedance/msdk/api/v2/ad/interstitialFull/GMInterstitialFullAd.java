/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: a full-screen interstitial. A load answers loaded, then cached; the ad shown covers the activity until its close mark is clicked.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.PlaceholderAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GMInterstitialFullAd {
    private final String adUnitId;
    private final List<AdLoadInfo> loadInfos = new ArrayList<>();
    private GMInterstitialFullAdListener listener;
    private FrameLayout shownView;
    private boolean ready;
    private boolean shown;

    /**
     * The activity is ignored in this stub.
     */
    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Here every load with a non-empty ad unit fills on the next main-thread turn without any
     * network request, and a null callback is skipped silently. The SDK asks its ad networks and
     * may report no fill.
     */
    public void loadAd(GMAdSlotInterstitialFull adSlot, final GMInterstitialFullAdLoadCallback callback) {
        PlaceholderAd.post(() -> {
            if (callback == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadInfos.add(new AdLoadInfo(adUnitId, "no fill"));
                callback.onInterstitialFullLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad unit"));
                return;
            }
            loadInfos.add(new AdLoadInfo(adUnitId, "filled"));
            callback.onInterstitialFullAdLoad();
            ready = true;
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ready = false;
        shown = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        shownView = PlaceholderAd.view(activity, "关闭",
                v -> {
                    if (listener != null) {
                        listener.onInterstitialFullClick();
                    }
                },
                v -> {
                    PlaceholderAd.removeFromParent(shownView);
                    if (listener != null) {
                        listener.onInterstitialFullClosed();
                    }
                });
        content.addView(shownView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onInterstitialFullShow();
        }
    }

    public void destroy() {
        PlaceholderAd.removeFromParent(shownView);
        ready = false;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.emptyList();
    }

    public GMAdEcpmInfo getBestEcpm() {
        return ready ? new GMAdEcpmInfo(adUnitId) : null;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return ready ? Collections.singletonList(new GMAdEcpmInfo(adUnitId)) : Collections.<GMAdEcpmInfo>emptyList();
    }

    public List<AdLoadInfo> getAdLoadInfoList() {
        return loadInfos;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shown ? new GMAdEcpmInfo(adUnitId) : null;
    }
}
