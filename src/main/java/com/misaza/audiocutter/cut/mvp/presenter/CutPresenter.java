/*
 * Cuts an audio file off the main thread and reports the saved file's path to the view. cut builds
 * an observable that names the output file, has the audio tool cut the source, then saves the
 * result and releases the tool. The stream is switched to the main thread, shows loading while it
 * runs, and sends the path to onCutSuccess. Its subscription is registered through
 * addRequstDisPos.
 */
package com.misaza.audiocutter.cut.mvp.presenter;

import com.misaza.audiocutter.cut.mvp.contract.CutModelContract;
import com.misaza.audiocutter.cut.mvp.contract.CutViewContract;
import com.misaza.audiocutter.common.TimeUtils;
import com.misaza.baseproject.data.DateUtil;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.misaza.baseproject.mvp.util.RxJavaUtils;
import com.misaza.baseproject.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Date;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CutPresenter extends BasePresenter<CutModelContract, CutViewContract> {

    public CutPresenter(CutModelContract model, CutViewContract view) {
        super(model, view);
    }

    public void cut(String prefix , String filePath, int startTime, int endTime){

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Output goes into the download directory, named from the prefix plus
                // DateUtil.longDate of the current time, always with an .mp3 extension whatever
                // the source format.
                String path = FileUtils.getDownloadPath(mRootView.getContext()) + prefix + DateUtil.longDate(new Date()) + ".mp3";
                // Both values are formatted in whatever units the caller used, so start 5000 and
                // end 12000 become a cut of length 7000 that begins at 5000.
                String sTime = TimeUtils.formatDuration(startTime);
                // the second value is the length of the cut, not its end
                String eTime = TimeUtils.formatDuration(endTime - startTime);
                linc.com.library.AudioTool audioCutter = linc.com.library.AudioTool.getInstance(mRootView.getContext());
                audioCutter.withAudio(new File(filePath));
                // The callback emits the precomputed output path rather than the file it receives,
                // then completes the stream.
                audioCutter.cutAudio(sTime, eTime, new linc.com.library.callback.OnFileComplete() {
                    @Override
                    public void onComplete(File file) {
                        emitter.onNext(path);
                        emitter.onComplete();
                    }
                });
                // The steps run in this order: cut, then save to the output path, then release the
                // tool instance.
                audioCutter.saveCurrentTo(path);
                audioCutter.release();
            }
        }).compose(RxJavaUtils.io2Main(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<String>(mRxErrorHandler){

                    @Override
                    public void onNext(String outputPath) {
                        mRootView.onCutSuccess(outputPath);
                    }

                    @Override
                    public void onComplete() {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber hands the error to the injected RxErrorHandler
                        // before loading is hidden.
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is handed to addRequstDisPos only after the base
                        // subscriber has seen it.
                        addRequstDisPos(d);
                    }
                });


    }


}
