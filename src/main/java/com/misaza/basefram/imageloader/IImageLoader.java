/*
 * Contract for loading one image from a config of type T.
 */
package com.misaza.basefram.imageloader;

/**
 * 图片加载最终调用的接口类
 */
public interface IImageLoader<T extends ImageConfig> {

    void loadImage(T config);
}
