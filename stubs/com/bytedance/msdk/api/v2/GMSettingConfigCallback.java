/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: told when the SDK has its configuration.
 */
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
