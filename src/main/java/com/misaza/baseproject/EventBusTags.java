/*
 * Integer tags for event bus messages; only SELECT_CONTECT, zero, is defined.
 */
package com.misaza.baseproject;

/**
 * 消息分发TAG标签定义
 */

public interface EventBusTags {
     int SELECT_CONTECT = 0;
}
