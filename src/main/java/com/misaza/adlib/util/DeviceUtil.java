package com.misaza.adlib.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Device details the ad SDK may read.
 */
public class DeviceUtil {
    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? UNKNOWN_MAC : mac;
        } catch (SecurityException e) {
            return UNKNOWN_MAC;
        }
    }
}
