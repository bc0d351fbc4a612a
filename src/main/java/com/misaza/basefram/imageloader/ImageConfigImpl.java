/*
 * Carries the options for one image load from a caller to the image loader. Callers get a Builder
 * from builder(), chain setters that each store one option and return the same Builder, then call
 * build(), whose private constructor copies every Builder field into a new config. Five of those
 * values (url, imageView, placeholder, errorPic, resourceId) go into fields inherited from
 * ImageConfig, and the rest go into fields declared here. The class declares no setters of its
 * own, and ImageLoaderUtil passes the built object to the loader that it obtains from the app
 * component.
 */
package com.misaza.basefram.imageloader;

import android.content.Context;
import android.widget.ImageView;

public class ImageConfigImpl extends ImageConfig {

    /**
     * Null unless Builder.cacheKey was called, and read back through cacheKey().
     */
    private  String cacheKey;
    private TokenInfo token;
    private Context context;
    private int imgType = -1;//图片类型


    private boolean isSubmit = false;
    /**
     * -1 is the default for width, height, scaleMode, radius, imgType and diskCacheStrategy, so it
     * never clashes with a real size. ImageLoaderUtil sets width and height together with
     * isOverride(true).
     */
    private int width = -1;
    private int height = -1;
    private boolean isGet = false;
    private boolean isCircleCrop = false;
    private int scaleMode = -1;
    private int radius = -1;
    private boolean isOverride = false;
    private boolean isWithCrossFade = false;
    private boolean isDontAnimate = false;
    private int diskCacheStrategy = -1;
    /**
     * Stored unchanged from the Builder. ImageLoaderUtil's loadRequestListener and
     * loadSimpleTarget route configs carrying these to the same loader call as loadImg.
     */
    private ImageLoaderUtil.RequestListener tRequestListener;
    private ImageLoaderUtil.SimpleTarget simpleTarget;
    private boolean isGrayImage = false;

    private boolean isVideo = false;
    /**
     * Defaults to 0 and is paired with isVideo. Both are set only through the Builder.
     */
    private long videoStart = 0;
    private boolean isBlur = false;
    public boolean isBlur() {
        return isBlur;
    }

    public String cacheKey() {
        return cacheKey;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public long videoStart() {
        return videoStart;
    }

    public boolean isCircleCrop() {
        return isCircleCrop;
    }

    public int getScaleMode() {
        return scaleMode;
    }


    public int getRadius() {
        return radius;
    }

    public boolean isOverride() {
        return isOverride;
    }

    public boolean isWithCrossFade() {
        return isWithCrossFade;
    }

    public boolean isDontAnimate() {
        return isDontAnimate;
    }



    public ImageLoaderUtil.RequestListener gettRequestListener() {
        return tRequestListener;
    }

    public ImageLoaderUtil.SimpleTarget getSimpleTarget() {
        return simpleTarget;
    }

    public boolean isGrayImage() {
        return isGrayImage;
    }

    /**
     * Private, so Builder.build() is the only way to create an instance. Primitive options are
     * copied, so later Builder changes do not reach this object. References such as the ImageView,
     * the context, the listener and the target are shared, not copied.
     */
    private ImageConfigImpl(Builder builder) {
        cacheKey = builder.cacheKey;
        // No url, imageView, placeholder, errorPic or resourceId field is declared in this class,
        // so these writes fill the fields inherited from ImageConfig.
        this.url = builder.url;
        this.token = builder.token;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.context = builder.context;
        this.imgType = builder.imgType;
        isSubmit = builder.isSubmit;
        this.width = builder.width;
        this.height = builder.height;
        this.isGet = builder.isGet;
        isCircleCrop = builder.isCircleCrop;
        scaleMode = builder.scaleMode;
        radius = builder.radius;
        isOverride = builder.isOverride;
        isWithCrossFade = builder.isWithCrossFade;
        isDontAnimate = builder.isDontAnimate;
        diskCacheStrategy = builder.diskCacheStrategy;
        tRequestListener = builder.tRequestListener;
        simpleTarget = builder.simpleTarget;
        isGrayImage = builder.isGrayImage;
        resourceId = builder.resourceId;
        this.isVideo = builder.isVideo;
        this.videoStart = builder.videoStart;
        this.isBlur = builder.isBlur;
    }

    /**
     * Each call returns a fresh Builder, starting from the defaults in its field initializers.
     */
    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public int getImgType() {
        return imgType;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isGet() {
        return isGet;
    }

    public int getDiskCacheStrategy() {
        return diskCacheStrategy;
    }


    public TokenInfo getToken() {
        return token;
    }


    /**
     * A mutable builder with no synchronization. Its defaults match the outer class, so an option
     * never set passes through unchanged. Nothing is validated here, so build() succeeds even with
     * neither url nor resourceId set.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;

        private Context context;
        /**
         * placeholder and errorPic are plain ints defaulting to 0, unlike the -1 defaults used for
         * sizes and modes below.
         */
        private int placeholder;
        private int errorPic;
        private int imgType = -1;//图片类型
        private boolean isSubmit = false;
        private int width = -1;
        private int height = -1;
        private boolean isGet = false;
        private boolean isCircleCrop = false;
        private int scaleMode = -1;
        private int radius = -1;
        private boolean isOverride = false;
        private boolean isWithCrossFade = false;
        private boolean isDontAnimate = false;
        private int diskCacheStrategy = -1;
        private ImageLoaderUtil.RequestListener tRequestListener;
        private ImageLoaderUtil.SimpleTarget simpleTarget;

        /**
         * Defaults to 0. ImageLoaderUtil sets it instead of url when loading a drawable resource.
         */
        private int resourceId;

        private String cacheKey;
        private TokenInfo token;
        private boolean isGrayImage = false;


        private boolean isVideo = false;
        private long videoStart = 0;
        private boolean isBlur = false;

        /**
         * Private, so instances come only from ImageConfigImpl.builder().
         */
        private Builder() {
        }

        public Builder isBlur(boolean isBlur){
            this.isBlur = isBlur;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder cacheKey(String key){
            this.cacheKey = key;
            return this;
        }

        public Builder token(TokenInfo token){
            this.token = token;
            return this;
        }

        public Builder videoStart(long videoStart){
            this.videoStart = videoStart;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }


        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder imgType(int imgType) {
            this.imgType = imgType;
            return this;
        }

        public Builder isSubmit(boolean isSubmit) {
            this.isSubmit = isSubmit;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder isGet(boolean isGet) {
            this.isGet = isGet;
            return this;
        }


        public Builder isCircleCrop(boolean isCircleCrop) {
            this.isCircleCrop = isCircleCrop;
            return this;
        }

        public Builder scaleMode(int scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }


        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder isOverride(boolean isOverride) {
            this.isOverride = isOverride;
            return this;
        }

        public Builder isWithCrossFade(boolean isWithCrossFade) {
            this.isWithCrossFade = isWithCrossFade;
            return this;
        }

        public Builder isDontAnimate(boolean isDontAnimate) {
            this.isDontAnimate = isDontAnimate;
            return this;
        }

        public Builder diskCacheStrategy(int diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public Builder tRequestListener(ImageLoaderUtil.RequestListener tRequestListener) {
            this.tRequestListener = tRequestListener;
            return this;
        }

        public Builder simpleTarget(ImageLoaderUtil.SimpleTarget simpleTarget) {
            this.simpleTarget = simpleTarget;
            return this;
        }

        public Builder isVideo(boolean isVideo) {
            this.isVideo = isVideo;
            return this;
        }


        /**
         * Takes no argument. Once called, isGrayImage stays true for every later build() from this
         * Builder, because nothing resets it.
         */
        public Builder grayImage() {
            this.isGrayImage = true;
            return this;
        }

        public Builder resourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a separate config from the Builder's
         * current values.
         */
        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }

    }
}
