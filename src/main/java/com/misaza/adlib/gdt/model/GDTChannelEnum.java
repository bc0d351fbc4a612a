/*
 * Maps four channel names to constants that each carry an int code and the name itself, with
 * HUA_WEI as the fallback.
 */
package com.misaza.adlib.gdt.model;

public enum GDTChannelEnum {
    OPPO(6, "oppo"),
    VIVO(7, "vivo"),
    HUA_WEI(8, "huawei"),
    XIAO_MI(10, "xiaomi"),;
    public final int value;
    public final String channelName;

    GDTChannelEnum(int value, String channelName) {
        this.value = value;
        this.channelName = channelName;
    }

    /**
     * Matching is exact; any unmatched name, such as "samsung" or "OPPO", returns HUA_WEI, while a
     * null key throws NullPointerException from the string switch.
     */
    public static GDTChannelEnum fromChannelName(String key) {
        GDTChannelEnum channelEnum = HUA_WEI;
        switch (key){
            case "oppo":
                return OPPO;
            case "vivo":
                return VIVO;
            case "huawei":
                return HUA_WEI;
            case "xiaomi":
                return XIAO_MI;
        }
        return channelEnum;
    }
}
