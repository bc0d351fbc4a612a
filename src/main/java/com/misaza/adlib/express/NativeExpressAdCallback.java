/*
 * Receives the outcome of a native express ad load: the loaded views, a failure that may carry a
 * null error when offline, and a close; exposure and click callbacks default to doing nothing.
 */
package com.misaza.adlib.express;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeExpressAdCallback {
    public void onAdLoaded(List<NativeExpressADView> ad);
    public void onAdFailed(AdError error);
    public void onAdClosed(NativeExpressADView ad);
    /**
     * 广告曝光回调
     */
    default void onAdExposed(NativeExpressADView ad){};

    /**
     * 广告点击回调
     */
    default void onAdClicked(NativeExpressADView ad){};
}
