/*
 * Shows a full-screen interstitial ad when the app comes back to the foreground from the
 * background. onActivityStarted and onActivityStopped keep a count of started activities, leaving
 * out SplashActivity. When that count goes from zero to one after a stop had left it at zero, the
 * started activity becomes the host context, the show listener is built, a new manager is created
 * and an ad is requested with pendingShow set. The cached callback then calls showInterstitialAd.
 * That method shows only a ready ad on an Activity context and clears adLoaded, so each load
 * yields at most one show.
 */
package com.misaza.audiocutter.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.misaza.adlib.express.AdConfigUtils;
import com.misaza.adlib.gmads.GMInterstitialFullAdManager;
import com.misaza.adlib.util.AdNetworkUtils;
import com.misaza.audiocutter.splash.mvp.view.SplashActivity;

import java.util.Map;

/**
 * 说明：应用从后台回到前台时展示插屏广告
 */


public class AdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    protected final String tag = AdLifecycleCallbacks.class.getSimpleName();
    /**
     * Started activities minus stopped ones, both leaving out SplashActivity; zero means none of
     * the counted activities is visible.
     */
    private int foregroundCount = 0;
    /**
     * Set only when a stop leaves the count at zero. The first start after launch goes from 0 to 1
     * with this still false, so no ad is shown on a cold start.
     */
    private boolean inBackground = false;
    private GMInterstitialFullAdManager interstitialAd;
    /**
     * The activity that triggered the ad, used both to build the manager and to show the ad. It is
     * cleared when that same activity is destroyed.
     */
    private Context context;
    private GMInterstitialFullAdListener adListener;
    /**
     * Set by the load and cached callbacks; cleared on load failure and after a show.
     */
    private boolean adLoaded = false;
    /**
     * Set when a foreground load is started; the cached callback reads it to decide whether to
     * show the ad at once.
     */
    private boolean pendingShow;
    /**
     * True from the show callback until 500 ms after the close callback. While it is true,
     * onActivityStarted starts no new load.
     */
    private boolean adShowing;

    /**
     * Needs an Activity context, adLoaded and a ready ad; otherwise it logs and returns.
     * adListener must already be built, because it is attached right before showAd so that the
     * show and close callbacks update adShowing.
     */
    private void showInterstitialAd() {
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        if (adLoaded && interstitialAd != null) {
            if (interstitialAd.getInterstitialAd() != null && interstitialAd.getInterstitialAd().isReady()) {
                //展示广告
                interstitialAd.getInterstitialAd().setAdInterstitialFullListener(adListener);
                interstitialAd.getInterstitialAd().showAd((Activity) context);
                interstitialAd.logShowEcpm();
                // Cleared so the same ad is not shown twice; a new load is needed for the next
                // show.
                adLoaded = false;
            } else {
                Log.d(tag, "当前广告不满足show的条件");
            }
        } else {
            Log.d(tag, "请先加载广告");
        }
    }

    /**
     * Replaces any earlier manager with one bound to the current activity but does not request an
     * ad; onActivityStarted calls requestAd right after this. Results arrive later through the
     * callbacks below.
     */
    public void loadInterstitialAd() {
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        interstitialAd = new GMInterstitialFullAdManager((Activity) context, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                adLoaded = true;
                Log.e(tag, "load interaction ad success ! ");
                interstitialAd.logLoadInfo();
                interstitialAd.logEcpmInfo();
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                adLoaded = false;
                Log.e(tag, "load interaction ad error : " + adError.code + ", " + adError.message);
                interstitialAd.logEcpmInfo();
            }

            // Caching is the step that triggers the show when one is pending; the load-success
            // callback only marks the ad as loaded.
            @Override
            public void onInterstitialFullCached() {
                adLoaded = true;
                Log.d(tag,"onFullVideoCached....缓存成功！");
                if (pendingShow) {
                    showInterstitialAd();
                }
            }
        });

    }

    /**
     * Builds a fresh listener each time. onActivityStarted runs it before loading, so the listener
     * exists by the time showInterstitialAd attaches it.
     */
    public void initAdListener() {
        adListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                //插屏全屏视频广告展示时回调
                Log.d(tag, "onInterstitialFullShow");
                adShowing = true;
            }

            @Override
            public void onInterstitialFullClick() {
                //插屏全屏视频广告点击时回调
                Log.d(tag, "onInterstitialFullClick");
            }

            @Override
            public void onInterstitialFullClosed() {
                //插屏全屏视频广告关闭时回调
                Log.d(tag, "onInterstitialFullClosed");
                // The flag stays set for 500 ms after close, so activity starts that follow
                // closely on the close do not start a new ad load. The Handler posts to the looper
                // of the thread making the callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adShowing = false;
                    }
                },500);
            }

            @Override
            public void onAdOpened() {
                //广告打开
                Log.d(tag, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                //广告离开应用
                Log.d(tag, "onAdLeftApplication");
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                //插屏全屏视频广告展示失败时回调
                Log.d(tag, "onInterstitialFullShowFail");
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                //插屏全屏视频广告达到发放奖励的条件时回调
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    // Only the "gdt" network gets extra handling here, which logs its transaction
                    // id from the custom data.
                    switch (adnName) {
                        case "gdt":
                            Logger.d(tag, "rewardItem gdt: " + customData.get("transId"));
                            break;
                    }
                }

                Log.d(tag, "onRewardVerify");
            }

            @Override
            public void onVideoError() {
                //视频播放错误
                Log.d(tag, "onVideoError");
            }

            @Override
            public void onVideoComplete() {
                //视频播放完毕
                Log.d(tag, "onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                //跳过视频
                Log.d(tag, "onSkippedVideo");
            }
        };
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // SplashActivity is skipped here and in onActivityStopped alike, so the increments and
        // decrements stay balanced.
        if (!(activity instanceof SplashActivity)) {
            foregroundCount += 1;
            // Example: all activities stopped, so the count is 0 and inBackground is true;
            // MainActivity starts, the count becomes 1 and the ad flow runs. When moving from A to
            // B, A is stopped after B starts (counts 1, 2, 1), so inBackground stays false.
            if (foregroundCount == 1 && inBackground) {
                Log.d(tag, "从后台恢复到前台");
                context = activity;
                // A load starts only if no ad is on screen, AdNetworkUtils allows ads, and an ad
                // unit id is configured for "interstitial_foreground".
                if (!adShowing && AdNetworkUtils.canShowAd(context)
                        && AdConfigUtils.getAdUnitId("interstitial_foreground") != null){
                    initAdListener();
                    loadInterstitialAd();
                    pendingShow = true;
                    if (interstitialAd != null) interstitialAd.requestAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
                }
            }
        }
        Log.d(tag, "foregroundCount" + String.valueOf(foregroundCount));


        Log.d(tag, activity.getClass().getSimpleName() + ": onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(tag, activity.getClass().getSimpleName() + ": onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(tag, activity.getClass().getSimpleName() + ": onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(tag, activity.getClass().getSimpleName() + ": onActivityStopped");

        if (!(activity instanceof SplashActivity)) {
            foregroundCount -= 1;
            // Recomputed on every counted stop, so starting another activity before the next stop
            // does not clear it.
            inBackground = foregroundCount == 0;
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d(tag, activity.getClass().getSimpleName() + ": onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(tag, activity.getClass().getSimpleName() + ": onActivityDestroyed");

        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        // The application outlives its activities, so a destroyed one is not kept.
        if (context == activity) {
            context = null;
        }

    }
}
