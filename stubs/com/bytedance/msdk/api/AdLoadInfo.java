/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: what one load asked for and got.
 */
package com.bytedance.msdk.api;

public class AdLoadInfo {
    private final String adUnitId;
    private final String result;

    public AdLoadInfo(String adUnitId, String result) {
        this.adUnitId = adUnitId;
        this.result = result;
    }

    @Override
    public String toString() {
        return "AdLoadInfo{adUnitId=" + adUnitId + ", result=" + result + "}";
    }
}
