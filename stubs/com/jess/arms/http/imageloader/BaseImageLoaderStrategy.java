/*
 * Stand-in for MVPArms (com.jess.arms): the image loading library the app plugs in.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);
}
