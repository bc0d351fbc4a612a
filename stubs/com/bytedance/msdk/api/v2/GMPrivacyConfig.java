/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: what the app lets the SDK read.
 */
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public String getMacAddress() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }
}
