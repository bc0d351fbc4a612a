/*
 * Loads native feed ads through the mediation SDK and logs their bidding data. The constructor
 * fixes the image size, and requestAd stores the placement id, ad count and style type before
 * loading. The load happens at once when the SDK config is ready; otherwise configCallback is
 * registered and loads with the stored values once the config arrives. Both paths go through
 * loadNativeAd, which replaces nativeAd and hands results to the caller's load callback. The
 * logging methods read from nativeAd, except logShowEcpm, which takes a single ad.
 */
package com.misaza.adlib.gmads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.misaza.adlib.util.AdLayoutUtils;

import java.util.List;

/**
 * <p> * 文件描述：封装原生广告加载代码<br>
 */
public class NativeAdLoader {

    private static final String LOG_TAG = "a";

    private Activity activity;
    private String placementId;
    private GMUnifiedNativeAd nativeAd;
    private int imageWidth;
    private int imageHeight;
    /**
     * adCount and adStyleType stay zero until requestAd sets them, so the deferred callback must
     * not fire before a request.
     */
    private int adCount;
    private int adStyleType;

    private GMNativeAdLoadCallback loadCallback;

    /**
     * Only the image size and callback are fixed here; the placement, count and style come from
     * each requestAd call.
     */
    public NativeAdLoader(Activity activity, int imageWidth, int imageHeight, GMNativeAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /**
     * Uses the fields saved by the most recent requestAd, so a later request overwrites what a
     * pending deferred load will use.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            //配置加载成功
            loadNativeAd(placementId, adCount, adStyleType);
        }
    };

    /**
     * Creates a new ad object on each call, replacing the reference held in nativeAd.
     */
    private void loadNativeAd(String placementId, int adCount, int adStyleType){
        nativeAd = new GMUnifiedNativeAd(activity, placementId);
        // Places the ad logo in a 40 by 13 dp box at the top-right corner, with dp converted to
        // pixels for this activity's display.
        FrameLayout.LayoutParams nativeAdLogoParams = new FrameLayout.LayoutParams(
                AdLayoutUtils.dpToPx(activity.getApplicationContext(), 40.0F),
                AdLayoutUtils.dpToPx(activity.getApplicationContext(), 13.0F),
                Gravity.TOP | Gravity.RIGHT
        );

        // The logo placement is passed only through the GDT option; the Baidu and AdMob options
        // use the helper defaults.
        GMAdSlotGDTOption.Builder gdtOptionBuild = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(nativeAdLogoParams);
        //feed广告请求类型参数
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gdtOptionBuild.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(adStyleType)
                .setImageAdSize(imageWidth, imageHeight)//单图设置宽高
                .setAdCount(adCount) //请求广告数量
                .setBidNotify(true)
                .build();

        // The load outcome goes straight to the caller's callback; this class adds no handling of
        // its own.
        nativeAd.loadAd(adSlot, loadCallback);
    }

    /**
     * Stores all three arguments before loading, so the deferred path can reuse them.
     */
    public void requestAd(String placementId, int adCount, int adStyleType){
        this.placementId = placementId;
        this.adCount = adCount;
        this.adStyleType = adStyleType;
        // If the config is already loaded, the ad is requested immediately; otherwise the request
        // waits for configLoad.
        if(GMMediationAdSdk.configLoadSuccess()) {
            loadNativeAd(placementId, adCount, adStyleType);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


    /**
     * Logs every bidding entry and every cached entry at error level, skipping a group when the
     * SDK returns null for it; unlike the interstitial manager, no best-price entry is logged.
     */
    public void logEcpmInfo() {
        if (nativeAd == null){
            return;
        }

        /**
         * 参与竞价的相关信息
         */
        List<GMAdEcpmInfo> gmAdEcpmInfoList = nativeAd.getMultiBiddingEcpm();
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
         * 缓存池中的全部广告信息
         */
        List<GMAdEcpmInfo> cacheList = nativeAd.getCacheList();
        if(cacheList != null) {
            for (GMAdEcpmInfo gmAdEcpmInfo : cacheList) {
                // The blank log line separates one cached entry from the next.
                Log.e(LOG_TAG, "   ");
                Log.e(LOG_TAG, "***缓存池的全部信息*** AdNetworkPlatformId" + gmAdEcpmInfo.getAdNetworkPlatformId()+"  "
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
    }

    //打印广告加载信息
    public void logLoadInfo() {
        // Prints the SDK's load-info list through its string form, and does nothing before any
        // load has started.
        if (nativeAd == null){
            return;
        }
        List<AdLoadInfo> adLoadInfos = nativeAd.getAdLoadInfoList();
        Log.d(LOG_TAG, "feed ad loadinfos: "+adLoadInfos);
    }


    /**
     * Takes one loaded ad, not nativeAd, because each ad in a feed can carry its own show info; it
     * logs nothing when that info is absent.
     */
    public void logShowEcpm(GMNativeAd gmNativeAd) {
        if (gmNativeAd == null) return;
        GMAdEcpmInfo showEcpm = gmNativeAd.getShowEcpm();
        if (showEcpm == null) return;
        Logger.e(LOG_TAG, String.format("展示的广告信息 ：代码位id = %1$s adnName = %2$s ecpm = %3$s", showEcpm.getAdNetworkRitId(), showEcpm.getAdnName(), showEcpm.getPreEcpm()));
    }
}
