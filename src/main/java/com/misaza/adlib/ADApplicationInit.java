/*
 * Starts the mediation ad SDK from an Application, but only when a network connection is available
 * at the moment of the call.
 */
package com.misaza.adlib;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.misaza.adlib.sdkinit.GMSdkInitializer;
import com.misaza.adlib.util.AdNetworkUtils;

public class ADApplicationInit {
    public static void initAdSdk(Application application, String appId, String appName, String eventCode, int mediationType) {
        Log.d("ADApplication", "ADApplication on create()");

        // The do-while(false) block lets the network check break out early; with no network, SDK
        // initialization is skipped on this call.
        do {
            Context context = application.getApplicationContext();

            if (!AdNetworkUtils.isNetworkAvailable(context))
                break;

            GMSdkInitializer.init(application, appId,appName);
        }
        while (false);

    }
}
