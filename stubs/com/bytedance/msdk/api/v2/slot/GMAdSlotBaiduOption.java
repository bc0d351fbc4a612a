/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: options for the Baidu network; kept, not used, here.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
