/*
 * Offers static entry points that load images into ImageViews, fetch Bitmaps synchronously, and
 * steer Glide's memory and request state. Each load and loadFrom* overload only fills an
 * ImageConfigImpl.Builder with fixed or passed-in options and hands the result to loadImg. loadImg
 * looks up the image loader from the app component of the config's context. The large-image
 * loaders scale their target size through getLargeBitmapSize, whose factor depends on the shared
 * static lastMemryState. The private total* methods format reports on process PSS, the Java heap
 * and the drawables tracked in wMap, then print them and pass them to writeToSD.
 */
package com.misaza.basefram.imageloader;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class ImageLoaderUtil {


    /**
     * 1024 * 1024 = 1,048,576 bytes.
     */
    private static final int LOG_MAX_SIZE = 1024 * 1024;
    private static final String LOG_FILE_NAME = "AppErrorLog.log";

    /**
     * 5 * 60 * 1000 = 300,000, which is five minutes when read as milliseconds.
     */
    private static final long TIMER = 5 * 60 * 1000;

    /**
     * Static and shared across callers. cancelCalMemory disposes it and sets it back to null.
     */
    private static Disposable mDisposable;

    /**
     * A WeakHashMap, so each drawable key is held weakly and its entry vanishes once the garbage
     * collector clears that key. The map is public, static and unsynchronized, and totalBitmapSize
     * sums sizes over whatever entries remain.
     */
    public static Map<Object,BitmapDetailInfo> wMap = new WeakHashMap<>();

    public static void calMemory(Context context) {

    }

    /**
     * The isDisposed check avoids disposing twice. Clearing the field makes a repeated call do
     * nothing.
     */
    public static void cancelCalMemory(){
        if (mDisposable != null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
            mDisposable = null;
        }
    }
    /**
     * Queries the process's own pid through ActivityManager and appends the total PSS to the
     * report. Both Exception and OutOfMemoryError are caught and printed, so a failed report never
     * reaches the caller.
     */
    private static void totalPSSSize(Context context) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("\n PSS:\n");
            sb.append(getNowtimeKeyStr() + "\n");


            ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            //获取当前进程的pid
            int pid = android.os.Process.myPid();
            //phMemoryInfo:存储此类进程的内存信息
            Debug.MemoryInfo[] phMemoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid});

            // Dividing kB by 1024 in integer math gives whole MB. For example, 420,000 kB / 1024 =
            // 410, which is above 400, so the warning line is appended, while 409,600 kB gives
            // exactly 400 and adds nothing.
            if (phMemoryInfo != null && phMemoryInfo.length > 0){
                sb.append("\n pss:"+phMemoryInfo[0].getTotalPss());
                // getTotalPss() is in kB
                if (phMemoryInfo[0].getTotalPss()/1024>400){
                    sb.append("\n pss 使用超过400M请注意:");
                }
            }

            System.out.println(sb.toString());
            writeToSD(sb);
        } catch (Exception exception) {
            exception.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }


    /**
     * Used heap is total minus free, and the ratio is taken against maxMemory, the heap ceiling.
     * For example, max 512 MB, total 480 MB and free 20 MB give 460 / 512 ≈ 0.898, which exceeds
     * 0.85 and takes the first branch.
     */
    private static void totalJavaSize() {
        try {
            StringBuilder sb = new StringBuilder();

            sb.append("\n JAVA:\n");
            sb.append(getNowtimeKeyStr() + "\n");

            Runtime rt = Runtime.getRuntime();
            long javaMaxMemory = rt.maxMemory();
            long javaTotalMemory = rt.totalMemory();
            long javaUsedMemory = javaTotalMemory - rt.freeMemory();
            float usedRatio = (float) javaUsedMemory / javaMaxMemory;
            sb.append("\n javaMaxMemory: " + javaMaxMemory);
            sb.append("\n javaTotalMemory: " + javaTotalMemory);
            sb.append("\n javaUsedMemory: " + javaUsedMemory);

            if (usedRatio > 0.85) {
                sb.append("\n 超过内存使用85%: " + usedRatio);
            } else {
                sb.append("\n 内存使用: " + usedRatio);
            }

            sb.append("\n ++++++++++++++++++++++++++++++++++++++++++++++++++++++\n");

            System.out.println(sb.toString());

            writeToSD(sb);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each entry's BitmapDetailInfo before checking the key's type, so keys skipped by the
     * final continue still show a content line but add nothing to total.
     */
    private static void totalBitmapSize() {

        try {
            StringBuilder sb = new StringBuilder();

            sb.append("\n ++++++++++++++++++++++++++++++++++++++++++++++++++++++\n");
            sb.append("\n 图片的总内存:\n");
            sb.append(getNowtimeKeyStr() + "\n");

            long total = 0;

            Set<Map.Entry<Object, BitmapDetailInfo>> entrys = wMap.entrySet();
            for (Map.Entry<Object, BitmapDetailInfo> entry : entrys) {
                BitmapDetailInfo detailInfo = entry.getValue();
                int byteCount = 0;
                sb.append("\n");
                sb.append("content:"+detailInfo.toString()+"\n");
                // BitmapDrawable is tested before the general Drawable branch, so a bitmap key is
                // counted once through getByteCount. For example, two 1080×1920 ARGB_8888 bitmaps
                // at 4 bytes per pixel add 8,294,400 each, for a total of 16,588,800.
                if (entry.getKey() instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) entry.getKey()).getBitmap();

                    byteCount = bitmap.getByteCount();
                    sb.append("byteCount:" + byteCount + "\n");

                } else if (entry.getKey() instanceof GifDrawable) {
                    GifDrawable drawable = (GifDrawable) entry.getKey();

                    // GifDrawable reports its own size rather than exposing a single Bitmap.
                    byteCount = drawable.getSize();
                    sb.append("byteCount:" + byteCount + "\n");
                } else if (entry.getKey() instanceof Drawable){
                    byteCount = ((BitmapDrawable) entry.getKey()).getBitmap().getByteCount();
                    sb.append("byteCount:" + byteCount + "\n");
                } else{
                    continue;
                }

                total += byteCount;
            }

            sb.append("\n total:"+total);

            System.out.println(sb.toString());
            writeToSD(sb);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

    }


    /**
     * A scaleType of -1 leaves scaleMode at the Builder default, which is also -1.
     */
    public static void load(Context context, int res, ImageView imageView, int scaleType) {
        ImageConfigImpl.Builder builder = ImageConfigImpl.builder()
                .resourceId(res).context(context)
                .imageView(imageView);
        if (scaleType != -1) {
            builder.scaleMode(scaleType);
        }
        loadImg(builder.build());
    }

    /**
     * Fixes scale mode 3 for resource loads.
     */
    public static void load(Context context, int res, ImageView imageView) {
        load(context, res, imageView, 3);
    }

    public static void load(Context context, ImageView imageView, String url) {
        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .url(url).build());
    }

    public static void load(Context context, ImageView imageView, String url, boolean isCircular) {

        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .isCircleCrop(isCircular)
                .url(url).build());
    }


    public static void load(Context context, ImageView imageView, String url, TokenInfo token) {

        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .url(url)
                .token(token)
                .build());
    }

    /**
     * Sets only the radius and leaves scaleMode at its default.
     */
    public static void load(Context context, ImageView imageView, String url, int radius) {
        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .radius(radius)
                .url(url).build());
    }

    /**
     * Same as the radius overload, but pins scale mode 2.
     */
    public static void loadFromCenterCrop(Context context, ImageView imageView, String url, int radius) {
        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .radius(radius)
                .scaleMode(2)
                .url(url).build());
    }

    public static void loadFromType(Context context, ImageView imageView, String url, int scaleMode) {
        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .scaleMode(scaleMode)
                .url(url).build());
    }

    public static void loadFromFitCenterWithRadius(Context context, ImageView imageView, String url, int radius) {
        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .radius(radius)
                .scaleMode(3)
                .url(url).build());
    }

    /**
     * Enables override with explicit width and height, plus scale mode 1 and the given radius.
     */
    public static void loadFormCenterCropOverrdeRadius(Context context, ImageView imageView, String url, int radius, int width, int height) {
        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .isOverride(true)
                .width(width)
                .height(height)
                .scaleMode(1)
                .radius(radius)
                .url(url).build());
    }

    /**
     * Argument order is radius then scaleMode. The seven-argument loadFromType takes scaleMode
     * before radius, and these overloads differ only in how many ints they take, so arguments are
     * easy to swap.
     */
    public static void loadFromType(Context context, ImageView imageView, String url, int radius, int scaleMode) {

        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .radius(radius)
                .url(url)
                .scaleMode(scaleMode).build());
    }

    public static void loadFromType(Context context, ImageView imageView, String url, int placeholder, int errorPic, int scaleMode, int radius) {
        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .radius(radius)
                .placeholder(placeholder)
                .errorPic(errorPic)
                .url(url)
                .scaleMode(scaleMode)
                .build());
    }

    public static void loadFromType(Context context, ImageView imageView, String url, int placeholder, int errorPic, int scaleMode) {
        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .placeholder(placeholder)
                .errorPic(errorPic)
                .url(url)
                .scaleMode(scaleMode)
                .build());
    }

    public static void load(Context context, ImageView imageView, String url, int placeholder, int errorPic) {
        loadImg(ImageConfigImpl.builder()
                .context(context)
                .imageView(imageView)
                .placeholder(placeholder)
                .errorPic(errorPic)
                .url(url).build());
    }

    /**
     * The config's context is used twice: first to reach the app component through ArmsUtils, then
     * as the context for the load itself.
     */
    public static void loadImg(ImageConfigImpl imageConfig) {

        ArmsUtils.obtainAppComponentFromContext(imageConfig.getContext()).imageLoader().loadImage(imageConfig.getContext(), imageConfig);
    }

    /**
     * Follows the same path as loadImg. Only the listener stored in the config sets it apart.
     */
    public static void loadRequestListener(ImageConfigImpl imageConfig) {

        ArmsUtils.obtainAppComponentFromContext(imageConfig.getContext()).imageLoader().loadImage(imageConfig.getContext(), imageConfig);
    }

    /**
     * Follows the same path as loadImg. Only the SimpleTarget stored in the config sets it apart.
     */
    public static void loadSimpleTarget(ImageConfigImpl imageConfig) {

        ArmsUtils.obtainAppComponentFromContext(imageConfig.getContext()).imageLoader().loadImage(imageConfig.getContext(), imageConfig);
    }

    /**
     * 大图极速加载策略
     *
     * @param context
     * @param imageView
     * @param url
     * @param oWidth
     * @param oHeight
     */
    public static void loadAnyImage(Context context, ImageView imageView, String url, int oWidth, int oHeight) {
        // Both dimensions pass through getLargeBitmapSize. For example, 2000×3000 becomes
        // 1600×2400 when lastMemryState is 10, and stays unchanged otherwise.
        loadImg(ImageConfigImpl.builder()
                .height(getLargeBitmapSize(oHeight))
                .width(getLargeBitmapSize(oWidth))
                .isOverride(true)
                .imageView(imageView)
                .context(context)
                .url(url)
                .build());
    }

    public static void loadFullScreenImage(Context context, ImageView imageView, String url) {
        // Uses the screen size from ScreenUtils as the base, scaled by the same memory factor.
        int width = getLargeBitmapSize(ScreenUtils.getScreenWidth());
        int height = getLargeBitmapSize(ScreenUtils.getScreenHeight());
        loadImg(ImageConfigImpl.builder()
                .height(height)
                .width(width)
                .isOverride(true)
                .imageView(imageView)
                .context(context)
                .url(url)
                .build());
    }

    /**
     * The resource variant of the full-screen load, using the same scaled screen size but
     * resourceId instead of url.
     */
    public static void loadFullScreenImage(Context context, ImageView imageView, int resoureId) {
        int width = getLargeBitmapSize(ScreenUtils.getScreenWidth());
        int height = getLargeBitmapSize(ScreenUtils.getScreenHeight());
        loadImg(ImageConfigImpl.builder()
                .height(height)
                .width(width)
                .isOverride(true)
                .imageView(imageView)
                .context(context)
                .resourceId(resoureId)
                .build());
    }

    public static String getNowtimeKeyStr() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // result is a 17-digit local-time stamp down to milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return simpleDateFormat.format(new Date());
    }

    /**
     * 暂停请求
     * @param context
     */
    public static void pauseRequest(Context context) {
        // Pauses requests on the Glide RequestManager for this context until resumeRequests is
        // called with it.
        Glide.with(context).pauseRequests();
    }

    /**
     * 重新开始
     */
    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    private static void writeToSD(StringBuilder sb) {
    }

    /**
     * 根据内存定制图片的分辨率 内存不是很充足时，降低图片的分辨率，尽量读取内存缓存的大图
     *
     * @param size 原始高/宽
     * @return 调整后的高/宽
     */
    private static int getLargeBitmapSize(int size) {
        // The cast truncates. For example, 1080 × 0.8 = 864.0 gives 864, and 1079 × 0.8 = 863.2
        // gives 863.
        return (int) (getLargeBitmapStragy() * size);
    }

    /**
     * 大图策略 随着系统内存紧张 逐步降低图片分辨率
     *
     * @return 分辨率系数  0~1
     */
    private static float getLargeBitmapStragy() {
        // Only a recorded level of exactly 10 lowers the factor. Every other value, including
        // TRIM_MEMERY_INIT, keeps full size.
        if (ImageLoaderUtil.lastMemryState == 10) {
            return 0.8f;
        }
        return 1.0f;
    }

    /**
     * lastMemryState starts at this value and is public and static, so any caller can set the
     * level that getLargeBitmapStragy reads.
     */
    public static final int TRIM_MEMERY_INIT = -1;

    // last trim-memory level recorded
    public static int lastMemryState = TRIM_MEMERY_INIT;


    /**
     * 接管内存控制
     *
     * @param context
     */
    public static void clearMemory(Context context) {
        // Glide requires the main thread for clearMemory and trimMemory. The exception from
        // calling them elsewhere is caught and printed here.
        try {
            Glide.get(context).clearMemory();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    public static void trimMemory(Context context, int level){
        try {
            Glide.get(context).trimMemory(level);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Blocks on futureTarget.get(), which Glide rejects on the main thread. Any exception or
     * OutOfMemoryError is printed, and null is returned.
     */
    public static Bitmap getBitmap(Context context, String url) {
        Bitmap result = null;
        try {
            FutureTarget<Bitmap> futureTarget = Glide.with(context).asBitmap().load(url).apply(new RequestOptions()).submit();
            result = futureTarget.get();
        } catch (Exception exception) {
            exception.printStackTrace();
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
        return result;
    }

    public static Bitmap getBitmap(Context context, String url, int width, int height) {
        Bitmap result = null;
        try {
            // centerCrop with override makes Glide decode to exactly width × height, cropping the
            // excess.
            FutureTarget<Bitmap> futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .override(width, height))
                    .submit();
            result = futureTarget.get();
        } catch (Exception exception) {
            exception.printStackTrace();
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
        return result;
    }

    public static Bitmap getBitmap(Context context, String url, int width, int height, long timeout) {
        Bitmap result = null;
        try {
            FutureTarget<Bitmap> futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .override(width, height))
                    .submit();
            // Waits at most timeout milliseconds. A TimeoutException is caught like any other
            // failure, so the caller gets null.
            result = futureTarget.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception exception) {
            exception.printStackTrace();
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
        return result;
    }
   /**
    * The failure callback receives a message string, while SimpleTarget's failure callback
    * receives a nullable error drawable.
    */
   public interface RequestListener<T>{
        void onSuccess(T resource);
        void onLoadFailed(String msg);
   }


    public interface SimpleTarget<T> {

        void onSuccess(T resource);
        void onLoadFailed(@Nullable Drawable errorDrawable);
    }
}
