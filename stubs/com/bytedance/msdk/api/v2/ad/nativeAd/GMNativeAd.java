/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: one native ad: render() makes its view and reports it rendered (match-parent wide, wrap-content high) and shown.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.PlaceholderAd;

import java.util.Collections;
import java.util.Map;

public class GMNativeAd {
    private final Activity activity;
    private final String adUnitId;
    private GMNativeExpressAdListener listener;
    private View expressView;

    public GMNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return expressView == null ? null : new GMAdEcpmInfo(adUnitId);
    }

    public boolean hasDislike() {
        return false;
    }

    /**
     * Dislike and video listeners are ignored here, and hasDislike is always false, so no dislike
     * or video callback ever comes; the SDK calls them for ads that support them.
     */
    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    public View getExpressView() {
        return expressView;
    }

    public void render() {
        expressView = PlaceholderAd.view(activity, "×",
                v -> {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                },
                v -> PlaceholderAd.removeFromParent(expressView));
        if (listener != null) {
            listener.onRenderSuccess(-1, -2);
            listener.onAdShow();
        }
    }

    public boolean isReady() {
        return true;
    }

    public boolean isExpressAd() {
        return true;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }
}
