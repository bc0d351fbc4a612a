/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: options for the AdMob network; kept, not used, here.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdmobNativeAdOptions {
}
