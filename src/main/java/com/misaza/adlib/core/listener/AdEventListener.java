package com.misaza.adlib.core.listener;

import com.misaza.adlib.gdt.model.ADPlatformEnum;
import com.qq.e.comm.util.AdError;

/**
 * What a screen showing a splash ad is told: the ad loaded, failed, was dismissed or skipped.
 */
public interface AdEventListener {
    void onAdLoaded(ADPlatformEnum platform, long adRequestTime);

    void onAdFailed(ADPlatformEnum platform, AdError error);

    void onAdDismissed(ADPlatformEnum platform);

    void onAdSkipped(ADPlatformEnum platform);
}
