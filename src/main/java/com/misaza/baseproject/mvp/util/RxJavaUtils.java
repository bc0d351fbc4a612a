package com.misaza.baseproject.mvp.util;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a screen's work off the main thread and delivers its results on the main thread.
 */
public class RxJavaUtils {
    /**
     * Upstream work runs on the IO scheduler and downstream callbacks on the main thread; the view
     * argument is not read.
     */
    public static <T> ObservableTransformer<T, T> io2Main(IView view) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
