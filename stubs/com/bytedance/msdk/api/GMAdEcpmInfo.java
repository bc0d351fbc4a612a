/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: the network and price of an ad; this stand-in has one network and no prices.
 */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String adUnitId;

    public GMAdEcpmInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }

    public String getRequestId() {
        return "";
    }

    public String getAdNetworkPlatformName() {
        return "stand-in";
    }

    public String getCustomAdNetworkPlatformName() {
        return "";
    }

    public String getAdnName() {
        return "stand-in";
    }
}
