/*
 * Bitmap helpers: createBitmapBy renders a view into a new bitmap, and the class also holds size
 * limits and shared decode options.
 */
package com.misaza.basefram.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtil {

    /**
     * 设置压缩的参数选项
     */
    private static final BitmapFactory.Options DEFAULT_OPTIONS = new BitmapFactory.Options();
    //屏幕最高宽高
    public static final int SCREEN_MAX_WIDTH = 960;
    public static final int SCREEN_MAX_HEIGHT = 1280;
    //缩略图最大宽高
    public static final int THUMB_MAX_WIDTH = 360;
    public static final int THUMB_MAX_HEIGHT = 480;
    //超过此大小的图片会要进行压缩
    public static final int RAW_MAX_KBSIZE = 1024*5;

    static {
        DEFAULT_OPTIONS.inPurgeable = true;// 当系统内存不足的时候这些内存可以被回收
        DEFAULT_OPTIONS.inInputShareable = true;// 和inPurgeable常常一起使用
        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, halving decode memory.
        DEFAULT_OPTIONS.inPreferredConfig = Bitmap.Config.RGB_565;// 设置每个像素点占用字节数
    }

    private static void cal(final Bitmap bm, final View v) {

    }

    /**
     * The bitmap matches the view's current size at 4 bytes per pixel, e.g. a 1080×1920 view needs
     * about 8.3 MB. On OutOfMemoryError, null is returned, so callers must handle null. A view not
     * yet measured has size 0, which createBitmap rejects with an IllegalArgumentException that is
     * not caught here.
     */
    public static Bitmap createBitmapBy(final View view) {
        Bitmap dst = null;
        try {
            dst = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(dst);
            view.draw(canvas);
            cal(dst, view);
        } catch (OutOfMemoryError ignored) {
            ignored.printStackTrace();
        }
        return dst;
    }
}
