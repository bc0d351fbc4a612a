/*
 * Tracks RxJava Disposable requests so they can be disposed one at a time or all together.
 */
package com.misaza.baseproject.mvp;

import io.reactivex.disposables.Disposable;

/**
 * 主要针对请求的定制
 * 1. 拿到请求
 * 2. 对请求操作（主要是销毁什么的）。
 *
 */
public interface IRequestDispose {
    void add(Disposable d);
    void dispose(Disposable d);
    void clearDispose();
}
