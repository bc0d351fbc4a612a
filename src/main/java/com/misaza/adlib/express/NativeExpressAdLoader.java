/*
 * Wraps one native express ad request. loadAd builds an SDK loader with this object as its
 * listener and asks for adCount ads. The listener methods then forward loaded lists, failures,
 * exposures, clicks and closes to the supplied callback, while render results and leaving the app
 * are ignored.
 */
package com.misaza.adlib.express;

import android.content.Context;
import android.util.Log;

import com.misaza.adlib.util.AdNetworkUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAdLoader implements NativeExpressAD.NativeExpressADListener {
    private int adCount;
    private Context context;
    /**
     * 广告位置ID
     */
    private String placementId;
    /**
     * 广告加载器
     */
    private NativeExpressAD adLoader;

    /**
     * 广告加载结果回调
     */
    public NativeExpressAdCallback callback;

    public NativeExpressAdLoader(Context context, String placementId, int adCount, NativeExpressAdCallback callback) {
        this.context = context;
        this.placementId = placementId;
        this.adCount = adCount;
        this.callback = callback;
    }

    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder().setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                ;

        return builder.build();
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // Does nothing, and calls no callback, when placementId or context is null.
        if (placementId != null && context != null) {

            if (!AdNetworkUtils.isNetworkAvailable(context)) {


                // When offline, failure is reported with a null error instead of an AdError, so
                // callback implementations must handle null.
                if (callback != null) callback.onAdFailed(null);
                return;
            }

            ADSize adSize = new ADSize(-1, -2);

            // Each call builds a fresh loader and replaces the one held in adLoader; this object
            // receives its events.
            adLoader = new NativeExpressAD(context, adSize,
                    placementId, this);
            VideoOption option = this.buildVideoOption();
             if (option != null) {
                 adLoader.setVideoOption(option);
             }
            // Requests adCount ads; results arrive later through onADLoaded or onNoAD.
            adLoader.loadAD(this.adCount);
        }
    }


    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {
        Log.d("Native AD", "获取到原生广告" + String.valueOf(ads.size()));
        // Passes the SDK's list through unchanged.
        callback.onAdLoaded(ads);
    }

    @Override
    public void onRenderFail(NativeExpressADView ad) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView ad) {
    }

    @Override
    public void onADExposure(NativeExpressADView ad) {
        callback.onAdExposed(ad);
    }

    @Override
    public void onADClicked(NativeExpressADView ad) {
        callback.onAdClicked(ad);
    }

    @Override
    public void onADClosed(NativeExpressADView ad) {
        callback.onAdClosed(ad);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView ad) {

    }


    @Override
    public void onNoAD(AdError adError) {
        Log.d("Native AD", "家在原生广告失败：" + String.valueOf(adError.getErrorCode()) + "  " + adError.getErrorMsg());
        this.callback.onAdFailed(adError);
    }
}
