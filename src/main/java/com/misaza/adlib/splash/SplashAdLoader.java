/*
 * Loads a splash ad through the TTSplashAd wrapper, shows it in the given container and relays
 * results to an AdEventListener, always tagged TT_UNION. showAd builds the display listener first,
 * then the wrapper that is handed that listener, then sends the load request with the code, app
 * and position ids. On load success the ad is shown and onAdLoaded reports zero. Load failure and
 * show failure both report onAdFailed with null, while dismiss and skip map to their own
 * callbacks. release destroys only the most recently built wrapper.
 */
package com.misaza.adlib.splash;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.misaza.adlib.core.listener.AdEventListener;
import com.misaza.adlib.mediation.ad.TTSplashAd;
import com.misaza.adlib.gdt.model.ADPlatformEnum;

public class SplashAdLoader {
    private final static String TAG = "a";
    private FrameLayout container;
    private Activity activity;
    private String appId = "";
    private String posId = "";
    private String codeId = "";
    private TTSplashAd splashAd;
    /**
     * Must exist before loadSplashAd runs, because the wrapper receives the field's value at
     * construction and does not see later assignments.
     */
    private GMSplashAdListener adListener;

    private AdEventListener callback;

    public SplashAdLoader(
            AdEventListener callback,
            Activity activity,
            String appId,
            String codeId,
            String posId,
            FrameLayout container) {
        this.callback = callback;
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.container = container;
        this.codeId = codeId;
    }

    /**
     * Only builds the wrapper with its load callback; no request is sent until showAd calls
     * loadAd.
     */
    private void loadSplashAd() {
        splashAd = new TTSplashAd(activity, true, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.d(TAG,"广告加载失败" + adError.message);
                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                // The wrapper's inner ad may be absent after a failure, so its load info is logged
                // only when present.
                if (splashAd.getSplashAd() != null) {
                    Log.d(TAG, "ad load infos: " + splashAd.getSplashAd().getAdLoadInfoList());
                }
                callback.onAdFailed(ADPlatformEnum.TT_UNION,null);
            }

            @Override
            public void onSplashAdLoadSuccess() {
                //开屏广告加载成功，会回调此方法
                Log.e(TAG, "广告加载成功load splash ad success ");
                // The wrapper is told of the load before the ad is placed in the container, and
                // the caller hears of it only after showAd has been called.
                splashAd.onAdLoaded();
                splashAd.getSplashAd().showAd(container);
                callback.onAdLoaded(ADPlatformEnum.TT_UNION,0L);
            }
        }, adListener);
    }

    private void createAdListener(){
        adListener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                //开屏广告当前展示的ad被点击回调
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdDismiss() {
                //开屏广告当前展示的ad关闭回调
                Log.d(TAG, "onAdDismiss");
                // Dismissal goes to onAdDismissed, separately from skip, which has its own
                // callback below.
                callback.onAdDismissed(ADPlatformEnum.TT_UNION);

            }

            @Override
            public void onAdShow() {
                //开屏广告当前展示的ad展示回调
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                //开屏广告当前展示的ad展示失败回调
                Log.d(TAG, "onAdShowFail");
                callback.onAdFailed(ADPlatformEnum.TT_UNION,null);
            }

            @Override
            public void onAdSkip() {
                //开屏广告当前展示的ad点击跳过回调
                Log.d(TAG, "onAdSkip");
                callback.onAdSkipped(ADPlatformEnum.TT_UNION);
            }
        };
    }

    public void showAd(){
        createAdListener();
        loadSplashAd();
        // Load requests are sent only after the wrapper exists; calling showAd again builds a new
        // wrapper without destroying the earlier one.
        if(splashAd!=null) {
            splashAd.loadAd(codeId, appId, posId);
        }
    }


    /**
     * Safe to call before showAd; it does nothing while no ad has been created.
     */
    public void release(){
        if(splashAd!=null){
            splashAd.destroy();
        }
    }
}
