/*
 * Stand-in for MVPArms (com.jess.arms): loads images through the configured strategy.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

public final class ImageLoader {
    private final BaseImageLoaderStrategy strategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        if (strategy == null) {
            throw new IllegalStateException("No image loader strategy was configured");
        }
        strategy.loadImage(context, config);
    }
}
