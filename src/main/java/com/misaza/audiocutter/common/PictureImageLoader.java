package com.misaza.audiocutter.common;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.misaza.basefram.imageloader.ImageLoaderUtil;

/**
 * The image engine the picture picker shows thumbnails with, through the app's Glide loader.
 */
public class PictureImageLoader implements ImageEngine {
    private static final PictureImageLoader INSTANCE = new PictureImageLoader();

    public static PictureImageLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoaderUtil.load(context, imageView, url);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        ImageLoaderUtil.load(context, imageView, url);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        ImageLoaderUtil.load(context, imageView, url);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        ImageLoaderUtil.load(context, imageView, url);
    }
}
