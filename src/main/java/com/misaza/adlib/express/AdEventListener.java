/*
 * Callbacks that report each ad platform's load start, failure, success with request time, and
 * final selection; implementing selection is optional because it defaults to doing nothing.
 */
package com.misaza.adlib.express;

import com.misaza.adlib.gdt.model.ADPlatformEnum;
import com.qq.e.comm.util.AdError;

public interface AdEventListener {
    /*开始加载*/
    void onPlatformStart(ADPlatformEnum platform);

    /*加载失败*/
    void onPlatformFailed(ADPlatformEnum platform, AdError error);

    /*加载成功*/
    void onPlatformLoaded(ADPlatformEnum platform, long adRequestTime);


    /*选择完成*/
    default void onPlatformSelected(ADPlatformEnum platform) {}
}
