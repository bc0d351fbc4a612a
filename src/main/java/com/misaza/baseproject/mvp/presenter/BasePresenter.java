/*
 * Base presenter that runs network observables and turns each result into a fixed sequence of
 * overridable callbacks keyed by an int requestCode. The request, requestDb and requestUnCode
 * methods pass the stream through RxJavaUtils.io2Main. They fire requestStart on subscription and
 * requestEnd when the stream ends or is disposed, and subscribe an ErrorHandleSubscriber that
 * sorts the result into success, empty data or error. Each subscription's Disposable goes into a
 * lazily created CompositeDisposable. removeDispose clears that container from onDestroy or
 * onFragmentViewDestroyed, so pending results stop reaching the view. Subclasses react by
 * overriding the empty hooks.
 */
package com.misaza.baseproject.mvp.presenter;

import com.misaza.basefram.eventbus.BaseEvent;
import com.misaza.baseproject.BaseListEntity;
import com.misaza.baseproject.BaseResponse;
import com.misaza.baseproject.ResponseErrorListenerImpl;
import com.misaza.baseproject.mvp.util.RxJavaUtils;
import com.misaza.baseproject.mvp.view.BaseView;
import com.misaza.baseproject.network.exception.ApiException;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BasePresenter<M extends IModel, V extends BaseView> extends com.jess.arms.mvp.BasePresenter<M, V> {
    /**
     * Set by field injection through BasePresenter_MembersInjector, so it is null until injection
     * runs. Every request method hands it to ErrorHandleSubscriber.
     */
    @Inject
    protected RxErrorHandler mRxErrorHandler;
    /**
     * Holds the Disposable of each in-flight request. It is created on first use and set back to
     * null by removeDispose.
     */
    private CompositeDisposable requestDisposables;
    CompositeDisposable disposeMgr = new CompositeDisposable();

    public BasePresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * Creates the container lazily, so after removeDispose has dropped it, the next request starts
     * with a fresh one.
     */
    public void addRequstDisPos(Disposable disposable) {
        if (requestDisposables == null) {
            requestDisposables = new CompositeDisposable();
        }
        requestDisposables.add(disposable);
    }

    /**
     * Hook for the payload of a successful response. For BaseListEntity data it receives
     * getRecords(), otherwise the data object itself; requestUnCode passes the whole emitted list.
     */
    public void onDataOOrLSuccess(int requestCode, Object list) {
    }

    /**
     * 请求成功
     */
    public void onDataSuccess(int requestCode, BaseResponse response) {
    }

    /**
     * Disposes pending requests before the framework teardown, so their callbacks stop firing
     * while the presenter is released.
     */
    @Override
    public void onDestroy() {
        removeDispose();
        super.onDestroy();
    }

    /**
     * Called instead of onDataOOrLSuccess when a successful BaseResponse carries null data.
     */
    public void onEmptyDataSuccess(int requestCode) {
    }

    /**
     * Receives every failure: transport errors, non-success response codes, and exceptions thrown
     * while handling a success, including ones thrown by the other hooks.
     */
    public void onErrorData(int requestCode, ApiException e) {
    }

    /**
     * Cancels in-flight requests when a fragment's view goes away while the presenter itself lives
     * on. It is final, so subclasses cannot change this.
     */
    public final void onFragmentViewDestroyed() {
        removeDispose();
    }

    /**
     * 请求成功的提示消息
     */
    public void onMessage(int requestCode, String message) {
    }

    /**
     * 请求完成
     */
    public void onRequestComplete(int requestCode) {
    }

    /**
     * Empty hook for handling a BaseEvent; subclasses override it.
     */
    public void receiveEvent(BaseEvent event) {
    }

    /**
     * Disposes every stored request through CompositeDisposable.clear and then drops the
     * container. Calling it again does nothing, because a null container is skipped.
     */
    public final void removeDispose() {
        if (requestDisposables != null) {
            requestDisposables.clear();
            requestDisposables = null;
        }
    }

    /**
     * 请求网络
     */
    public <T> void request(Observable<BaseResponse<T>> observable, final int requestCode) {
        // On success the order is requestStart, onDataSuccess, then onDataOOrLSuccess or
        // onEmptyDataSuccess, then onMessage and onRequestComplete, and finally requestEnd from
        // doFinally. On failure, onErrorData takes the place of the success hooks and
        // onRequestComplete is not called, because onComplete does not follow onError.
        observable.compose(RxJavaUtils.io2Main(mRootView))
                .doOnSubscribe(disposable -> requestStart(requestCode))
                .doFinally(() -> requestEnd(requestCode))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Reached only after a normal completion, never after onError.
                        onRequestComplete(requestCode);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Lets the RxErrorHandler subscriber process the error first. It then
                        // wraps the error with a code and message resolved by
                        // ResponseErrorListenerImpl and passes it to onErrorData.
                        super.onError(e);
                        ApiException ex = new ApiException(e, ResponseErrorListenerImpl.getHandlerResponseErrorCode(mRootView.getContext(), e));
                        ex.setMessage(ResponseErrorListenerImpl.getHandlerResponseError(mRootView.getContext(), e));
                        onErrorData(requestCode, ex);
                    }


                    @Override
                    public void onNext(@NonNull BaseResponse entity) {
                        try {
                            // A non-success BaseResponse still arrives through onNext, so it is
                            // turned into an ApiException here, with the code taken from retcode
                            // and the message from retdesc. Example: retcode "401" gives code 401.
                            // A non-numeric retcode throws NumberFormatException, which the catch
                            // below reports as the generic error.
                            if (entity == null || !entity.isSuccessCode()) {
                                Throwable throwable = new Throwable(entity.getRetdesc());
                                ApiException ex = new ApiException(throwable, ResponseErrorListenerImpl.getHandlerResponseErrorCode(mRootView.getContext(), throwable));
                                if (entity != null)
                                    ex.setCode(Integer.valueOf(entity.getRetcode()));
                                ex.setMessage(entity.getRetdesc());
                                onErrorData(requestCode, ex);
                            } else {
                                // onDataSuccess runs before the payload hooks, and
                                // BaseRefreshPresenter relies on this to commit its page before
                                // the list is shown.
                                onDataSuccess(requestCode, entity);
                                if (entity.getData() != null) {
                                    // Paged results wrapped in BaseListEntity are unwrapped to
                                    // their records list.
                                    if (entity.getData() instanceof BaseListEntity)
                                        onDataOOrLSuccess(requestCode, ((BaseListEntity) entity.getData()).getRecords());
                                    else
                                        onDataOOrLSuccess(requestCode, entity.getData());
                                } else
                                    onEmptyDataSuccess(requestCode);
                                onMessage(requestCode, entity.getRetdesc());
                            }
                        } catch (Exception e) {
                            // Any exception from the hooks above, or from parsing retcode, lands
                            // here and is reported as a generic failure with the same requestCode.
                            // So a hook that throws causes onErrorData to run after some success
                            // hooks may already have run.
                            e.printStackTrace();
                            Throwable throwable = new Throwable("发生未知错误");
                            ApiException ex = new ApiException(throwable, ResponseErrorListenerImpl.getHandlerResponseErrorCode(mRootView.getContext(), throwable));
                            ex.setMessage(ResponseErrorListenerImpl.getHandlerResponseError(mRootView.getContext(), throwable));
                            onErrorData(requestCode, ex);
                        }

                    }


                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Registers the subscription so removeDispose can cancel it.
                        addRequstDisPos(disposable);
                    }
                });
    }

    /**
     * 请求网络
     */
    public <T> void requestDb(Observable<BaseResponse<T>> observable, final int requestCode) {
        // Same pipeline and callback sequence as request.
        observable.compose(RxJavaUtils.io2Main(mRootView))
                .doOnSubscribe(disposable -> requestStart(requestCode))
                .doFinally(() -> requestEnd(requestCode))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onRequestComplete(requestCode);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        ApiException ex = new ApiException(e, ResponseErrorListenerImpl.getHandlerResponseErrorCode(mRootView.getContext(), e));
                        ex.setMessage(ResponseErrorListenerImpl.getHandlerResponseError(mRootView.getContext(), e));
                        onErrorData(requestCode, ex);
                    }


                    @Override
                    public void onNext(@NonNull BaseResponse entity) {
                        try {
                            if (entity == null || !entity.isSuccessCode()) {
                                Throwable throwable = new Throwable(entity.getRetdesc());
                                ApiException ex = new ApiException(throwable, ResponseErrorListenerImpl.getHandlerResponseErrorCode(mRootView.getContext(), throwable));
                                if (entity != null)
                                    ex.setCode(Integer.valueOf(entity.getRetcode()));
                                ex.setMessage(entity.getRetdesc());
                                onErrorData(requestCode, ex);
                            } else {
                                onDataSuccess(requestCode, entity);
                                if (entity.getData() != null) {
                                    if (entity.getData() instanceof BaseListEntity)
                                        onDataOOrLSuccess(requestCode, ((BaseListEntity) entity.getData()).getRecords());
                                    else
                                        onDataOOrLSuccess(requestCode, entity.getData());
                                } else
                                    onEmptyDataSuccess(requestCode);
                                onMessage(requestCode, entity.getRetdesc());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Throwable throwable = new Throwable("发生未知错误");
                            ApiException ex = new ApiException(throwable, ResponseErrorListenerImpl.getHandlerResponseErrorCode(mRootView.getContext(), throwable));
                            ex.setMessage(ResponseErrorListenerImpl.getHandlerResponseError(mRootView.getContext(), throwable));
                            onErrorData(requestCode, ex);
                        }

                    }


                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addRequstDisPos(disposable);
                    }
                });
    }

    /**
     * 请求结束
     */
    public void requestEnd(int requestCode) {
    }

    /**
     * 开始请求
     */
    public void requestStart(int requestCode) {
    }

    /**
     * 请求网络
     */
    public <T> void requestUnCode(Observable<List<T>> observable, final int requestCode) {
        // For streams that emit a bare List without the BaseResponse wrapper. There is no success
        // code to check, so a non-null list goes straight to onDataOOrLSuccess, and onDataSuccess
        // and onMessage are never called.
        observable.compose(RxJavaUtils.io2Main(mRootView))
                .doOnSubscribe(disposable -> requestStart(requestCode))
                .doFinally(() -> requestEnd(requestCode))
                .subscribe(new ErrorHandleSubscriber<List<T>>(mRxErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onRequestComplete(requestCode);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        ApiException ex = new ApiException(e, ResponseErrorListenerImpl.getHandlerResponseErrorCode(mRootView.getContext(), e));
                        ex.setMessage(ResponseErrorListenerImpl.getHandlerResponseError(mRootView.getContext(), e));
                        onErrorData(requestCode, ex);
                    }


                    @Override
                    public void onNext(@NonNull List<T> ts) {
                        try {
                            // A null list is reported through onErrorData with a fixed load-error
                            // message.
                            if (ts == null) {
                                Throwable throwable = new Throwable("加载数据错误");
                                ApiException ex = new ApiException(throwable, ResponseErrorListenerImpl.getHandlerResponseErrorCode(mRootView.getContext(), throwable));
                                if (ts != null)
                                    ex.setCode(Integer.valueOf("500"));
                                ex.setMessage("加载数据错误");
                                onErrorData(requestCode, ex);
                            } else {
                                if (ts != null)
                                    onDataOOrLSuccess(requestCode, ts);
                                else
                                    onEmptyDataSuccess(requestCode);
                            }
                        } catch (Exception e) {
                            // Exceptions thrown from onDataOOrLSuccess are reported as a generic
                            // failure, as in request.
                            e.printStackTrace();
                            Throwable throwable = new Throwable("发生未知错误");
                            ApiException ex = new ApiException(throwable, ResponseErrorListenerImpl.getHandlerResponseErrorCode(mRootView.getContext(), throwable));
                            ex.setMessage(ResponseErrorListenerImpl.getHandlerResponseError(mRootView.getContext(), throwable));
                            onErrorData(requestCode, ex);
                        }

                    }


                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addRequstDisPos(disposable);
                    }
                });
    }
}
