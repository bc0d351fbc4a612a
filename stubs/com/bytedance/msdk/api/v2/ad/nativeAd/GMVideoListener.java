/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: told about the video of a native ad; the ads here have none.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

public interface GMVideoListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError adError);
}
