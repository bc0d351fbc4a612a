/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: a native ad request; a load answers with as many ads as the slot asks for.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.PlaceholderAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GMUnifiedNativeAd {
    private final Activity activity;
    private final String adUnitId;
    private final List<AdLoadInfo> loadInfos = new ArrayList<>();

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Fills on the next main-thread turn without any network request, making max(1, adCount) ads:
     * adCount 3 gives three and 0 gives one. The SDK may return fewer or none.
     */
    public void loadAd(final GMAdSlotNative adSlot, final GMNativeAdLoadCallback callback) {
        PlaceholderAd.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadInfos.add(new AdLoadInfo(adUnitId, "no fill"));
                callback.onAdLoadedFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad unit"));
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                ads.add(new GMNativeAd(activity, adUnitId));
            }
            loadInfos.add(new AdLoadInfo(adUnitId, "filled " + ads.size()));
            callback.onAdLoaded(ads);
        });
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.emptyList();
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return Collections.emptyList();
    }

    public List<AdLoadInfo> getAdLoadInfoList() {
        return loadInfos;
    }
}
