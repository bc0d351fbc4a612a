/*
 * Renders a fade-in and fade-out into a new audio file with two FFmpeg passes and reports the
 * result to the view. applyFade wraps the work in an Observable. It writes a faded-in copy into
 * the download folder, then fades that copy out into a second file, deletes the intermediate copy
 * and emits the final path. The stream is composed with RxJavaUtils.io2Main, the loading dialog
 * brackets the run, and the subscription is handed to the base presenter. A failed pass throws, so
 * the error goes to the shared RxErrorHandler instead of a path reaching the view.
 */
package com.misaza.audiocutter.fade.mvp.presenter;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.misaza.audiocutter.fade.mvp.contract.FadeModelContract;
import com.misaza.audiocutter.fade.mvp.contract.FadeViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.misaza.baseproject.mvp.util.RxJavaUtils;
import com.misaza.baseproject.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FadePresenter extends BasePresenter<FadeModelContract, FadeViewContract> {
    public FadePresenter(FadeModelContract modelContract, FadeViewContract viewContract) {
        super(modelContract, viewContract);
    }

    /**
     * inTime and outTime are fade lengths in seconds, and duration is the track length in seconds.
     * The fade-out starts at duration minus outTime, so with duration 30 and outTime 5 the out
     * filter gets st=25:d=5.
     */
    public void applyFade(final String fileName, final String filePath, final int inTime, final int outTime, final int duration) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //先加入淡入
                String inPath = FileUtils.getDownloadPath(mRootView.getContext()) + "/" + fileName + System.currentTimeMillis() + ".mp3";
                //先把淡入效果添加进去，输出文件inPath
                String[] inCmd = {"-i", String.valueOf(filePath), "-filter_complex", "afade=t=in:ss=0:d=" + inTime, inPath};
                // The fade-out pass reads inPath, so this pass must finish first; a failed pass
                // ends with an error.
                if (FFmpeg.execute(inCmd) != 0) {
                    // An exception thrown inside subscribe is delivered as onError, so onNext
                    // never runs and the view never receives a path.
                    throw new IOException("淡入处理失败");
                }
                //再添加淡出，outPath 输出的文件地址
                String outPath = FileUtils.getDownloadPath(mRootView.getContext()) + "/" + fileName + System.currentTimeMillis() + ".mp3";
                //淡出开始时间
                int outBeginTime = duration - outTime;
                // The second pass reads the file written by the first pass. Its output gets its
                // own timestamped name in the same folder.
                String[] outCmd = {"-i", inPath, "-filter_complex", "afade=t=out:st=" + outBeginTime + ":d=" + outTime, outPath};
                // The exit code is stored before inPath is deleted, so the intermediate file is
                // removed whether or not the fade-out succeeded.
                int outResult = FFmpeg.execute(outCmd);
                // The fade-in file was only an intermediate step.
                new File(inPath).delete();
                if (outResult != 0) {
                    throw new IOException("淡出处理失败");
                }
                // A successful run emits exactly one path, and onNext hands that path to the view.
                emitter.onNext(outPath);
                emitter.onComplete();
            }
        })
                .compose(RxJavaUtils.io2Main(mRootView))
                .doOnSubscribe(disposable -> {
                    // The dialog appears as soon as the run is subscribed, before either FFmpeg
                    // pass starts.
                    mRootView.showLoading();
                })
                .doFinally(() -> {
                    // hideLoading also runs in onComplete and onError. In FadeActivity,
                    // hideLoading only acts when a dialog is showing, so the repeated calls add
                    // nothing.
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<String>(mRxErrorHandler) {
                    @Override
                    public void onNext(String path) {
                        // Goes through showText.
                        mRootView.showText(path);
                    }

                    @Override
                    public void onComplete() {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is handed to addRequstDisPos of the base presenter.
                        addRequstDisPos(d);
                    }
                });
    }
}
