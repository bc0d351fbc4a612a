/*
 * Initializes the mediation ad SDK at most once per process. The config is built from the app id
 * and name, the Android ID as publisher device id, fixed Pangle options, and a privacy config that
 * reports the MAC address and whether phone-state permission is granted. init is the public entry
 * point, and the static initialized flag turns every later call into a no-op.
 */
package com.misaza.adlib.sdkinit;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.misaza.adlib.util.DeviceUtil;

public class GMSdkInitializer {
    /**
     * Set to true only after initialize returns, and never reset.
     */
    private static boolean initialized = false;

    public static GMAdConfig buildAdConfig(final Context context,String appId,String appName) {
        return  new GMAdConfig
                .Builder()
                .setAppId(appId)
                .setAppName(appName)
                .setDebug(false)
                .setPublisherDid(GMSdkInitializer.getAndroidId(context))
                .setOpenAdnTest(false)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1)
                        .setAllowShowNotify(true)
                        .setAllowShowPageWhenScreenLock(true)
                        .setDirectDownloadNetworkType(4, 3)
                        .setIsUseTextureView(true) //使用TextureView控件播放视频
                        .setNeedClearTaskReset()
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public String getMacAddress() {
                        // Evaluated lazily by the SDK whenever it asks, using the context captured
                        // when the config was built.
                        return DeviceUtil.getMacAddress(context);
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        // checkSelfPermission returns 0, which is PERMISSION_GRANTED, only when
                        // READ_PHONE_STATE has been granted.
                        return PermissionChecker.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == 0;
                    }
                })

                .build();
    }

    static private void initSdk(@NonNull Context context,String appId,String appName){


        // A second call with a different app id or name is ignored, because the first call's
        // config stays in effect.
        if(!initialized) {
            GMMediationAdSdk.initialize(context, buildAdConfig(context,appId,appName));
            initialized = true;
        }
    }

    /**
     * Returns null when the read throws; the exception is printed and not rethrown.
     */
    public static String getAndroidId(Context context) {
        String ANDROID_ID = null;
        try {
            ANDROID_ID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ANDROID_ID;
    }

    public static void init(@NonNull  Context context,String appId,String appName) {
        GMSdkInitializer.initSdk(context,appId,appName);
    }

}
