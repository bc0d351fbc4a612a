/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: told how an interstitial load went.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullAdLoad();

    void onInterstitialFullLoadFail(@NonNull AdError adError);

    void onInterstitialFullCached();
}
