/*
 * Loads one interstitial full-screen ad through the mediation SDK and logs its bidding data.
 * requestAd stores the placement id and loads at once when the SDK config is ready; otherwise it
 * registers configCallback, so the load runs once the config arrives. Both paths go through
 * loadInterstitialAd, which replaces interstitialAd and reports results to the caller's load
 * callback. destroy releases the ad, drops the activity and callback, and unregisters the config
 * callback, while the logging methods read from interstitialAd and do nothing until a load has
 * started.
 */
package com.misaza.adlib.gmads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.List;

/**
 * <p> * 文件描述：插全屏广告<br>
 */
public class GMInterstitialFullAdManager {

    private static final String LOG_TAG = "b";

    private Activity activity;
    private GMInterstitialFullAd interstitialAd;
    /**
     * Saved by requestAd so that the deferred config callback can load the same placement later.
     */
    private String placementId;

    private GMInterstitialFullAdLoadCallback loadCallback;

    public GMInterstitialFullAdManager(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    /**
     * Runs when the mediation config finishes loading and uses the last placementId given to
     * requestAd.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadInterstitialAd(placementId);
        }
    };


    /**
     * Creates a new ad object on every call, replacing the reference held in interstitialAd.
     */
    private void loadInterstitialAd(String placementId) {
        interstitialAd = new GMInterstitialFullAd(activity, placementId);

        //插全屏广告请求参数
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setOrientation(2)
                .setBidNotify(true).build();

        // The load outcome goes straight to the caller's callback; this class adds no handling of
        // its own.
        interstitialAd.loadAd(adSlot, loadCallback);
    }

    /**
     * Destroys the ad first, then clears the activity and callback references, and finally
     * unregisters configCallback so that a pending deferred load no longer fires.
     */
    public void destroy(){
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * Null until the first load starts, whether that load was immediate or deferred.
     */
    public GMInterstitialFullAd getInterstitialAd(){
        return interstitialAd;
    }

    public void requestAd(String placementId) {
        this.placementId = placementId;
        // If the config is already loaded, the ad is requested immediately; otherwise the request
        // waits for configLoad.
        if(GMMediationAdSdk.configLoadSuccess()) {
            loadInterstitialAd(placementId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


    /**
     * Logs three groups at error level: every bidding entry, the best-priced entry, and every
     * cached entry. Each group is skipped when the SDK returns null for it.
     */
    public void logEcpmInfo() {
        if (interstitialAd == null){
            return;
        }
        /**
         * 参与竞价的相关信息
         */
        List<GMAdEcpmInfo> gmAdEcpmInfoList = interstitialAd.getMultiBiddingEcpm();
        if (gmAdEcpmInfoList != null){
            for (GMAdEcpmInfo gmAdEcpmInfo : gmAdEcpmInfoList){
                Log.e(LOG_TAG, "***多阶+client相关信息*** AdNetworkPlatformId" + gmAdEcpmInfo.getAdNetworkPlatformId()+"  "
                        +"AdNetworkRitId:" + gmAdEcpmInfo.getAdNetworkRitId()+"  "
                        +"ReqBiddingType:" + gmAdEcpmInfo.getReqBiddingType()+"  "
                        +"PreEcpm:" + gmAdEcpmInfo.getPreEcpm()+"  "
                        +"LevelTag:" + gmAdEcpmInfo.getLevelTag()+"  "
                        +"ErrorMsg:" + gmAdEcpmInfo.getErrorMsg()+"  "
                        +"request_id:" + gmAdEcpmInfo.getRequestId()+"  "
                        +"SdkName:" + gmAdEcpmInfo.getAdNetworkPlatformName()+"  "
                        +"CustomSdkName:" + gmAdEcpmInfo.getCustomAdNetworkPlatformName()
                );
            }
        }

        /**
         *  价格最优的代码位信息
         */
        GMAdEcpmInfo gmAdEcpmInfo = interstitialAd.getBestEcpm();
        if (gmAdEcpmInfo != null) {
            Log.e(LOG_TAG, "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + gmAdEcpmInfo.getAdNetworkPlatformId() + "  "
                    + "AdNetworkRitId:" + gmAdEcpmInfo.getAdNetworkRitId() + "  "
                    + "ReqBiddingType:" + gmAdEcpmInfo.getReqBiddingType() + "  "
                    + "PreEcpm:" + gmAdEcpmInfo.getPreEcpm() + "  "
                    + "LevelTag:" + gmAdEcpmInfo.getLevelTag() + "  "
                    + "ErrorMsg:" + gmAdEcpmInfo.getErrorMsg() + "  "
                    + "request_id:" + gmAdEcpmInfo.getRequestId() + "  "
                    + "SdkName:" + gmAdEcpmInfo.getAdNetworkPlatformName() + "  "
                    + "CustomSdkName:" + gmAdEcpmInfo.getCustomAdNetworkPlatformName()
            );
        }

        /**
         * 缓存池中的全部广告信息
         */
        List<GMAdEcpmInfo> cacheList = interstitialAd.getCacheList();
        if(cacheList != null) {
            for (GMAdEcpmInfo cachedEcpmInfo : cacheList) {
                Log.e(LOG_TAG, "***缓存池的全部信息*** AdNetworkPlatformId" + cachedEcpmInfo.getAdNetworkPlatformId()+"  "
                        +"AdNetworkRitId:" + cachedEcpmInfo.getAdNetworkRitId()+"  "
                        +"ReqBiddingType:" + cachedEcpmInfo.getReqBiddingType()+"  "
                        +"PreEcpm:" + cachedEcpmInfo.getPreEcpm()+"  "
                        +"LevelTag:" + cachedEcpmInfo.getLevelTag()+"  "
                        +"ErrorMsg:" + cachedEcpmInfo.getErrorMsg()+"  "
                        +"request_id:" + cachedEcpmInfo.getRequestId()+"  "
                        +"SdkName:" + cachedEcpmInfo.getAdNetworkPlatformName()+"  "
                        +"CustomSdkName:" + cachedEcpmInfo.getCustomAdNetworkPlatformName()
                );
            }
        }
    }

    //打印广告加载信息
    public void logLoadInfo() {
        // Prints the SDK's load-info list through its string form.
        if (interstitialAd == null){
            return;
        }
        List<AdLoadInfo> adLoadInfos = interstitialAd.getAdLoadInfoList();
        Log.d(LOG_TAG, "InterstitialFull ad loadinfos: "+adLoadInfos);
    }

    /**
     * Logs the code unit id, network name and ecpm of the ad being shown, and logs nothing when
     * there is no ad or no show info yet.
     */
    public void logShowEcpm() {
        if (interstitialAd == null) return;
        GMAdEcpmInfo showEcpm = interstitialAd.getShowEcpm();
        if (showEcpm == null) return;
        Logger.e(LOG_TAG, String.format("展示的广告信息 ：代码位id = %1$s adnName = %2$s ecpm = %3$s", showEcpm.getAdNetworkRitId(), showEcpm.getAdnName(), showEcpm.getPreEcpm()));
    }
}
