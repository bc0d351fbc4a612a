/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: told what happens to a shown interstitial.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {
    void onInterstitialFullShow();

    void onInterstitialFullClick();

    void onInterstitialFullClosed();

    void onAdOpened();

    void onAdLeftApplication();

    void onInterstitialFullShowFail(@NonNull AdError adError);

    void onRewardVerify(@NonNull RewardItem rewardItem);

    void onVideoError();

    void onVideoComplete();

    void onSkippedVideo();
}
