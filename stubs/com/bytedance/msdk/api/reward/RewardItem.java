/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: the reward of a rewarded show; this stand-in gives none.
 */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    Map<String, Object> getCustomData();
}
