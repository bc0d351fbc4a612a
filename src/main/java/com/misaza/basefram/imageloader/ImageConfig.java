/*
 * Adds a resource id and int codes for disk caching, resource type and scale mode to the framework
 * config. Codes repeat across groups, e.g. 1 is DISK_CACHE_STRATEGY_NONE, TYPE_BITMAP and
 * SCALE_MODE_CENTER_CROP, so a value only has meaning next to the setting it is read as.
 */
package com.misaza.basefram.imageloader;

/**
 * 图片加载的配置参数
 */
public class ImageConfig extends com.jess.arms.http.imageloader.ImageConfig {

    //SDCard缓存策略
    public static final int DISK_CACHE_STRATEGY_NONE = 1;

    //图片类型
    public static final int TYPE_BITMAP = 1;
    public static final int TYPE_GIF = 2;
    public static final int TYPE_DRAWABLE = 3;
    public static final int TYPE_FILE = 4;

    //scaleType 控制图片如何缩放和移动以适应其目标的宽和高
    public static final int SCALE_MODE_CENTER_CROP = 1;
    public static final int SCALE_MODE_CENTER_INSIDE = 2;
    public static final int SCALE_MODE_FIT_CENTER = 3;
    protected int resourceId;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
