/*
 * Glide implementation of the framework's image-loading strategy. applyGlideOptions tunes the
 * global bitmap pool and default decode format while Glide is built. loadImage turns one
 * ImageConfigImpl into a request. It prepares a GlideUrl in the glideUrl field when a token or
 * cache key is set, picks the resource type, and gathers placeholder, error, transformation,
 * sizing and cache options. getRequestBuilder then chooses the model (resource id, glideUrl or
 * plain url). The request is either submitted without a view, or loaded into a custom target or
 * the config's ImageView, with listeners forwarding results.
 */
package com.misaza.basefram.imageloader;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.ImageConfig;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader implements BaseImageLoaderStrategy<ImageConfigImpl> , com.jess.arms.http.imageloader.glide.GlideAppliesOptions {

    /**
     * Written by loadImage and read by getRequestBuilder within the same call. It is only read
     * when a token or cache key is set, which are exactly the cases where loadImage has just
     * replaced it.
     */
    GlideUrl glideUrl = null;

    /**
     * Receives the target view, the loaded resource and its url after each successful load below;
     * its body is empty, so it does not affect the result.
     */
    public static void showDetailInfo(View view, Object resource, String url) {
    }

    /**
     * Checks the system's current low-memory flag, which changes at runtime; with no
     * ActivityManager it reports false.
     */
    private boolean isMemoryLow(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            if (memoryInfo.lowMemory) {
                return true;
            }
        }
        return false;
    }

    /**
     * On API 19 and later, asks whether the device is classed as low-RAM; earlier versions are
     * always treated as low-RAM.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean isLowMemoryDevice(ActivityManager am) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return am.isLowRamDevice();
        }
        return true;
    }

    /**
     * Runs while Glide is being built. A custom LruBitmapPool is set only when the device is not
     * low-RAM and its per-app memory class is at most 128 MB, e.g. 96 MB qualifies and 256 MB does
     * not. The default decode format is RGB_565 when the system is currently low on memory. It is
     * ARGB_8888 when the memory class exceeds 128 MB or the screen is at most 720 px wide, and
     * RGB_565 otherwise, e.g. 128 MB on a 1080 px screen gets RGB_565.
     */
    @Override
    public void applyGlideOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            if (!isLowMemoryDevice(am) && am.getMemoryClass() <= 128) {
                // The multiplier caps the combined cache budget at 0.345 of the memory class, e.g.
                // about 33 MB for 96 MB; only the bitmap pool share of that budget is applied
                // here.
                MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                        .setMemoryCacheScreens(3)
                        .setMaxSizeMultiplier(0.345f)
                        .build();
                int bitmapPoolSize = calculator.getBitmapPoolSize();
                LruBitmapPool lruBitmapPool = new LruBitmapPool(bitmapPoolSize);
                builder.setBitmapPool(lruBitmapPool);
            }
            if (memoryInfo.lowMemory) {
                builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
            } else if (am.getMemoryClass() > 128 || ScreenUtils.getScreenWidth() <= 720) {
                builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
            } else {
                builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
            }
        }
    }

    public void clear(@Nullable Context ctx, @Nullable ImageConfigImpl config) {

    }

    /**
     * Narrows the framework config to ImageConfigImpl before delegating; any other non-null
     * ImageConfig subtype fails the cast with ClassCastException.
     */
    public void clear(@Nullable Context ctx, @Nullable ImageConfig config) {
        clear(ctx, (ImageConfigImpl) config);
    }

    /**
     * Picks the load model. An empty or null url loads getResourceId(). A token or cache key loads
     * the glideUrl that loadImage prepared earlier in the same call, so this must run after that
     * step. Otherwise the url string is loaded directly.
     */
    private RequestBuilder getRequestBuilder(RequestBuilder typeBuilder, ImageConfigImpl config) {
        if (TextUtils.isEmpty(config.getUrl())) {
            return typeBuilder.load(config.getResourceId());
        }
        if (config.getToken() != null || config.cacheKey() != null) {
            return typeBuilder.load(glideUrl);
        } else {
            return typeBuilder.load(config.getUrl());
        }
    }

    @Override
    public void loadImage(@Nullable Context ctx, @Nullable ImageConfigImpl config) {
        RequestManager requestManager = null;
        try {
            // A token wins over a cache key: with both set, the url carries the token header and
            // keeps Glide's default url-based cache key, and the cache key is ignored.
            if (config.getToken() != null) {
                GlideUrl glideUrl = new GlideUrl(config.getUrl(), new LazyHeaders.Builder().
                        addHeader(config.getToken().getKey(), config.getToken().getToken()).build());
                this.glideUrl = glideUrl;
            } else if (config.cacheKey() != null) {
                CustomCacheKeyUrl glideUrl = new CustomCacheKeyUrl(config.getUrl(), config.cacheKey());
                this.glideUrl = glideUrl;
            }
            // Glide.with rejects a destroyed activity. That exception, or the one from a null
            // config, is caught; requestManager stays null and the method returns without loading.
            requestManager = Glide.with(config.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestManager == null) {
            return;
        }
        // The request is built on the builder of the chosen type; without a type it loads a
        // Drawable.
        RequestBuilder typeBuilder;
        switch (config.getImgType()) {
            case ImageConfigImpl.TYPE_DRAWABLE:
            default:
                typeBuilder = requestManager.asDrawable();
                break;
            case ImageConfigImpl.TYPE_GIF:
                typeBuilder = requestManager.asGif();
                break;
            case ImageConfigImpl.TYPE_BITMAP:
                typeBuilder = requestManager.asBitmap();
                break;
            case ImageConfigImpl.TYPE_FILE:
                typeBuilder = requestManager.asFile();
                break;
        }
        // Gates applying requestOptions: only branches below that set this flag make the options
        // reach the request, otherwise it keeps the defaults from applyGlideOptions.
        boolean hasApplyOption = false;
        RequestOptions requestOptions = new RequestOptions();
        // Resource ids of 0 or less mean no placeholder or error image.
        if (config.getPlaceholder() > 0) {
            requestOptions.placeholder(config.getPlaceholder());
            hasApplyOption = true;
        }
        if (config.getErrorPic() > 0) {
            requestOptions.error(config.getErrorPic());
            hasApplyOption = true;
        }
        BitmapTransformation transform = null;
        jp.wasabeef.glide.transformations.BlurTransformation blurTransformation = null;
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (config.isVideo()) {
            //给video加入一个不改变图片的transform,用于区分缓存key
            if (config.videoStart() >= 0) {
                requestOptions.frame(config.videoStart());
            }
            // OPTION_CLOSEST decodes the frame nearest that time rather than the nearest key
            // frame, which is exact but slower.
            requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
            // transform returns its input unchanged; only updateDiskCacheKey matters, hashing the
            // package name plus a fixed suffix into the key.
            transformations.add(new BitmapTransformation() {
                @Override
                protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                    return toTransform;
                }

                @Override
                public void updateDiskCacheKey(MessageDigest messageDigest) {
                    try {
                        messageDigest.update((config.getContext().getPackageName() + "RotateTransform").getBytes("utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Any other scale mode adds no scaling step.
        switch (config.getScaleMode()) {
            case ImageConfigImpl.SCALE_MODE_CENTER_CROP:
                transform = new CenterCrop();
                hasApplyOption = true;
                break;
            case ImageConfigImpl.SCALE_MODE_CENTER_INSIDE:
                transform = new CenterInside();
                hasApplyOption = true;
                break;
            case ImageConfigImpl.SCALE_MODE_FIT_CENTER:
                requestOptions.fitCenter();
                transform = new FitCenter();
                hasApplyOption = true;
                break;
        }
        // Steps are collected in a fixed order: video marker, scale, circle, rounded corners,
        // blur. MultiTransformation runs them in that order, e.g. CENTER_CROP with radius 8 crops
        // first, then rounds the cropped corners.
        if (transform != null) {
            transformations.add(transform);
        }
        CircleCrop circleCrop = null;
        if (config.isCircleCrop()) {
            circleCrop = new CircleCrop();
            hasApplyOption = true;
        }
        if (circleCrop != null) {
            transformations.add(circleCrop);
        }
        RoundedCornersTransformation radiusTransformation = null;
        if (config.getRadius() > 0) {
            // The radius applies to all four corners with zero margin.
            radiusTransformation = new RoundedCornersTransformation(config.getRadius(), 0, RoundedCornersTransformation.CornerType.ALL);
            hasApplyOption = true;
        }
        if (radiusTransformation != null) {
            transformations.add(radiusTransformation);
        }
        if (config.isBlur()) {
            blurTransformation = new jp.wasabeef.glide.transformations.BlurTransformation();
            hasApplyOption = true;
        }
        if (blurTransformation != null) {
            transformations.add(blurTransformation);
        }
        if (transformations.size() > 0) {
            requestOptions.transform(new MultiTransformation<>(transformations));
        }
        // A fixed decode size is set only when isOverride is set and width is positive; the height
        // is passed as given.
        if (config.isOverride() && config.getWidth() > 0) {
            requestOptions.override(config.getWidth(), config.getHeight());
            hasApplyOption = true;
        }
        if (config.isDontAnimate()) {
            requestOptions.dontAnimate();
            hasApplyOption = true;
        }
        // Only DISK_CACHE_STRATEGY_NONE is handled; any other value keeps Glide's default disk
        // caching.
        switch (config.getDiskCacheStrategy()) {
            case ImageConfigImpl.DISK_CACHE_STRATEGY_NONE:
                hasApplyOption = true;
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);//设置Glide不缓存图片
                break;
        }
        // Submit path: no view is involved, the load runs in the background and is reported only
        // through the listener. A positive width requests that width and height; otherwise the
        // original size is used.
        if (config.isSubmit()) {
            RequestBuilder ins = getRequestBuilder(typeBuilder, config);
            if (config.gettRequestListener() != null){
                ins.listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning false leaves Glide's normal handling of the result in place.
                        config.gettRequestListener().onLoadFailed(e.getMessage());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        config.gettRequestListener().onSuccess(resource);
                        showDetailInfo(config.getImageView(), resource, config.getUrl());
                        return false;
                    }
                });
            }
            if (hasApplyOption) {
                // The low-memory RGB_565 switch is checked per request, only when options are
                // applied, and overrides the default format chosen in applyGlideOptions.
                if (isMemoryLow(config.getContext())) {
                    requestOptions.format(DecodeFormat.PREFER_RGB_565);
                }
                ins.apply(requestOptions);
            }
            if (config.getWidth() > 0) {
                ins.submit(config.getWidth(), config.getHeight());
            } else {
                ins.submit();
            }
        } else {
            RequestBuilder ins = getRequestBuilder(typeBuilder, config);
            // Bitmap requests need bitmap transition options; every other type gets drawable ones.
            if (config.isWithCrossFade()) {
                ins.transition(config.getImgType() == ImageConfigImpl.TYPE_BITMAP
                        ? BitmapTransitionOptions.withCrossFade() : DrawableTransitionOptions.withCrossFade());
            }
            if (hasApplyOption) {
                if (isMemoryLow(config.getContext())) {
                    requestOptions.format(DecodeFormat.PREFER_RGB_565);
                }
                ins.apply(requestOptions);
            }
            // Three delivery paths. With a listener, the result goes to the ImageView below and is
            // also reported. With a SimpleTarget, it goes only to that target. Otherwise it goes
            // straight to the ImageView.
            if (config.gettRequestListener() != null){
                ins.listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        config.gettRequestListener().onLoadFailed(e.getMessage());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        config.gettRequestListener().onSuccess(resource);
                        showDetailInfo(config.getImageView(), resource, config.getUrl());
                        return false;
                    }
                });
            }else if (config.getSimpleTarget() != null){
                ins.into(new SimpleTarget() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        config.getSimpleTarget().onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        config.getSimpleTarget().onSuccess(resource);
                        showDetailInfo(config.getImageView(), resource, config.getUrl());
                    }
                });
                // Returning here stops the load from also being started into the ImageView at the
                // end.
                return;
            }else {
                ins = ins.listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        showDetailInfo(config.getImageView(), resource, config.getUrl());
                        return false;
                    }
                });
            }
            // Glide ties the request to the view, replacing any request already loading into it.
            ins.into(config.getImageView());
        }
    }
}
