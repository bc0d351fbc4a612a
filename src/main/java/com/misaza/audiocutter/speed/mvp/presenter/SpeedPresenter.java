/*
 * Exports an edited copy of an audio file off to one side of the screen flow and reports its path
 * to the view. changeSpeed builds an Observable whose body loads the source into the AudioTool,
 * applies the volume factor, saves the result under a timestamped name in the download folder,
 * emits that path once and completes. The chain shows the view's loading state while it runs and
 * hides it at the end. On success the path goes to the view's showOutputPath. The subscription is
 * handed to the base presenter so it can be disposed along with it.
 */
package com.misaza.audiocutter.speed.mvp.presenter;

import com.misaza.audiocutter.speed.mvp.contract.SpeedModelContract;
import com.misaza.audiocutter.speed.mvp.contract.SpeedViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.misaza.baseproject.mvp.util.RxJavaUtils;
import com.misaza.baseproject.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SpeedPresenter extends BasePresenter<SpeedModelContract, SpeedViewContract> {

    public SpeedPresenter(SpeedModelContract model, SpeedViewContract rootView) {
        super(model, rootView);
    }

    /**
     * name becomes the output file's prefix and url is read as a local file path for the source
     * audio.
     */
    public void changeSpeed(String name, String url, float volume, float speed, float tempo) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Example: download path "/d", name "song", clock 1234 gives "/d/song1234.mp3";
                // the millisecond suffix keeps repeated exports of one song from overwriting each
                // other.
                String finalPath = FileUtils.getDownloadPath(mRootView.getContext()) + "/" + name + System.currentTimeMillis() + ".mp3";
                linc.com.library.AudioTool audioEditor = linc.com.library.AudioTool.getInstance(mRootView.getContext());
                // The source must be attached before any edit call, since the edits act on the
                // current audio.
                audioEditor.withAudio(new File(url));
                // The completion callback is left empty; the edited audio is written out by
                // saveCurrentTo below instead.
                audioEditor.changeAudioVolume(volume, new linc.com.library.callback.OnFileComplete() {
                    @Override
                    public void onComplete(File file) {

                    }
                });
                // Saving comes before release, because release drops the tool's current audio.
                audioEditor.saveCurrentTo(finalPath);
                audioEditor.release();
                // Exactly one path is emitted per call, followed by completion.
                emitter.onNext(finalPath);
                emitter.onComplete();
            }
        }).compose(RxJavaUtils.io2Main(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<String>(mRxErrorHandler) {
                    @Override
                    public void onNext(String outputPath) {
                        mRootView.showOutputPath(outputPath);
                    }

                    @Override
                    public void onComplete() {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to the injected RxErrorHandler before
                        // the dialog is closed.
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the disposable lets the base presenter cancel an export that
                        // is still running.
                        addRequstDisPos(d);
                    }
                });
    }
}
