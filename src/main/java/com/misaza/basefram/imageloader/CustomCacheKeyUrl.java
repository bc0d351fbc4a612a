/*
 * GlideUrl whose cache key can differ from its address, so Glide stores and finds the image under
 * cacheKey when it is given, and otherwise under the url itself.
 */
package com.misaza.basefram.imageloader;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 加载图片时自定义缓存key
 */
public class CustomCacheKeyUrl extends GlideUrl {

    private String urlString;
    private String customCacheKey;

    public CustomCacheKeyUrl(String url, String cacheKey) {
        super(url);
        urlString = url;
        customCacheKey = cacheKey;
    }

    @Override
    public String getCacheKey() {
        return customCacheKey == null ? urlString : customCacheKey;
    }
}
