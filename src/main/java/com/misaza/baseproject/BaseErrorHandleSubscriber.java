/*
 * Subscriber that hands the given RxErrorHandler to the library's ErrorHandleSubscriber and drops
 * every emitted item, since onNext has an empty body.
 */
package com.misaza.baseproject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BaseErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {

    public BaseErrorHandleSubscriber(RxErrorHandler mRxErrorHandler) {
        super(mRxErrorHandler);
    }

    @Override
    public void onNext(T t) {

    }
}
