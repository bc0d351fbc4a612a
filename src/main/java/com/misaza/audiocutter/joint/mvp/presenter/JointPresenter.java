/*
 * Presents the audio join screen. setAudioList stores a list and starts a refresh, and
 * getAdapterData later hands that stored list to the refresh callback. cutAudioSegments builds one
 * deferred job per chosen clip and zips the jobs, so the view hears back only once every clip has
 * finished. Each job may first transcode the clip to mp3 with FFmpeg, then cuts the requested span
 * with AudioTool and records the output path on the AudioModel. joinAudioFiles merges the given
 * files into one mp3 in the download directory and shows its path. Both pipelines go through
 * RxJavaUtils.io2Main, show loading while they run and register their disposables with
 * addRequstDisPos.
 */
package com.misaza.audiocutter.joint.mvp.presenter;

import android.util.Log;

import com.misaza.audiocutter.common.TimeUtils;
import com.misaza.audiocutter.formatter.mvp.model.FormatEnum;
import com.misaza.audiocutter.joint.contract.JointModelContract;
import com.misaza.audiocutter.joint.contract.JointViewContract;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.audiocutter.utils.Audio.AudioUtils;
import com.misaza.baseproject.Constants;
import com.misaza.baseproject.data.DateUtil;
import com.misaza.baseproject.mvp.QueryParams;
import com.misaza.baseproject.mvp.presenter.BaseRefreshPresenter;
import com.misaza.baseproject.mvp.util.RxJavaUtils;
import com.misaza.baseproject.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class JointPresenter extends BaseRefreshPresenter<JointModelContract, JointViewContract> {
    /**
     * Written by setAudioList and read when the refresh timer fires. The list passed on is
     * whatever is current at that moment, and it is null until setAudioList has run.
     */
    List<AudioModel> audioList;
    public JointPresenter(JointModelContract model, JointViewContract rootView) {
        super(model, rootView);
    }

    @Override
    protected void getAdapterData(QueryParams queryParams) {
        // The list is delivered after a 200 ms timer, observed on the main thread. The
        // subscription is registered so it is disposed together with the presenter's other
        // requests.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addRequstDisPos(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The data is always reported as a refresh (DATA_REFRESH) and carries the
                        // whole list in one call.
                        onDataOOrLSuccess(Constants.NetRequetFlag.DATA_REFRESH, audioList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * 裁剪音频片段
     */
    public void cutAudioSegments(List<AudioModel> useAudioModelList,
                                 List<Integer> starttimeList,
                                 List<Integer> endtimeList,
                                 List<Integer> pos,
                                 boolean isAfterKeepRingtone) {
        // An empty selection returns before any job is built or any loading indicator is shown.
        if (useAudioModelList.size() <= 0 ) {
            return;
        }
        // The four lists are read in step at index i. starttimeList, endtimeList and pos must each
        // be at least as long as useAudioModelList, or List.get throws IndexOutOfBoundsException
        // while the jobs are being built.
        ObservableSource[] observableSources = new ObservableSource[useAudioModelList.size()];
        for (int i = 0; i < useAudioModelList.size(); i++) {
            AudioModel audioModel = useAudioModelList.get(i);
            int starttime = starttimeList.get(i);
            int endtime = endtimeList.get(i);
            int index = pos.get(i);
            // Each job is cold: the transcode and cut inside it run only when zipArray subscribes.
            // The values the lambda uses are copied into locals first, so each job keeps its own
            // clip.
            observableSources[i] = Observable.create((ObservableOnSubscribe<String>) e -> {
                String inputPath = audioModel.url;
                String exName = TimeUtils.getFileExtension(inputPath);
                // 非 mp3 文件先转码为 mp3，再用转码结果裁剪
                if (exName == null || !exName.equals("mp3")) {
                    // The transcoded file carries its own suffix, so the cut output below never
                    // has its path, even within the same timestamp.
                    inputPath = FileUtils.getDownloadPath(mRootView.getContext()) + DateUtil.longDate(new Date()) + "_" + index + "_mp3.mp3";
                    String format = FormatEnum.mp3.getFfmpegArgs();
                    // Both paths are wrapped in double quotes so that spaces in a file path do not
                    // split the FFmpeg arguments; -y overwrites an existing output file.
                    String cmdStr = "-i \"" + audioModel.url + "\" " + format + " -y \"" + inputPath + "\"";
                    Log.d(TAG, cmdStr);
                    // The dialog belongs to the main thread; this runs on the io scheduler.
                    AndroidSchedulers.mainThread().scheduleDirect(mRootView::showLoading);
                    // Runs synchronously on the subscribing thread; a failed transcode ends the
                    // batch with an error.
                    if (com.arthenica.mobileffmpeg.FFmpeg.execute(cmdStr) != 0) {
                        throw new IOException("转码失败: " + audioModel.name);
                    }
                }
                // The cut file is named after a timestamp and the clip's pos. For example, index 2
                // gives "<download dir><timestamp>_2.mp3", so clips cut within the same timestamp
                // still get distinct files.
                String path = FileUtils.getDownloadPath(mRootView.getContext()) + DateUtil.longDate(new Date()) + "_" + index + ".mp3";
                String startime = TimeUtils.formatDuration(starttime);
                // The length passed to the cutter is the span, not an end point. For example, a
                // start of 5000 and an end of 12000 give a duration of 7000 in the same unit, and
                // both values go through formatDuration.
                int duration = endtime - starttime;
                String timedur = TimeUtils.formatDuration(duration);
                // The same cutter object is driven in a fixed order: withAudio, cutAudio,
                // saveCurrentTo, then release. It is released before the path is emitted.
                linc.com.library.AudioTool mAudioCutter = linc.com.library.AudioTool.getInstance(mRootView.getContext());
                mAudioCutter.withAudio(new File(inputPath));
                mAudioCutter.cutAudio(startime, timedur, null);
                mAudioCutter.saveCurrentTo(path);
                mAudioCutter.release();
                // The outcome is written back onto the caller's AudioModel from the background
                // thread, so callers read cutPath rather than the zipped value.
                audioModel.isNeedCut = false;
                audioModel.cutPath = path;
                e.onNext(path);
                e.onComplete();

            });
        }
        // The zipper ignores the cut paths and emits only "1" or "0" from isAfterKeepRingtone.
        // With delayError false, the first failing clip ends the whole batch with that error.
        Observable.zipArray(new Function<Object[], String>() {
                    @Override
                    public String apply(Object[] strings) throws Exception {
                        return isAfterKeepRingtone ? "1" : "0";
                    }
                }, false, Observable.bufferSize(),
                observableSources)
                .compose(RxJavaUtils.io2Main(mRootView))
                .doOnSubscribe(process -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<String>(mRxErrorHandler) {
                            @Override
                            public void onNext(String result) {
                                // A "1" (isAfterKeepRingtone true) switches the view's refreshing
                                // state on; a "0" switches it off.
                                mRootView.setRefreshing("1".equals(result));
                            }

                            @Override
                            public void onComplete() {
                                mRootView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The error is passed to the RxErrorHandler through super before
                                // the loading indicator is hidden.
                                super.onError(t);
                                mRootView.hideLoading();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                addRequstDisPos(d);
                            }
                        }
                );
    }

    /**
     * The list is stored before the refresh is requested, so the delayed getAdapterData delivers
     * this list.
     */
    public void setAudioList(List<AudioModel> list) {
        this.audioList = list;
        requestRefreshData();
    }


    /**
     * 合并音频文件
     */
    public void joinAudioFiles(String[] outFiles) {
        io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<String>) e -> {
            // The output is named "joint_" plus a timestamp with an ".mp3" suffix in the download
            // directory. This keeps it apart from the numbered cut files.
            String currentPath = FileUtils.getDownloadPath(mRootView.getContext()) +
                    "joint_" + DateUtil.longDate(new Date()) + ".mp3";
            // mergeAudio runs on the subscribing thread, and the path is emitted only after it
            // returns. An exception thrown here reaches onError instead.
            AudioUtils.mergeAudio(mRootView.getContext(), outFiles, currentPath);
            e.onNext(currentPath);
            e.onComplete();
        })
                .compose(RxJavaUtils.io2Main(mRootView))
                .doOnSubscribe(process -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(
                        new ErrorHandleSubscriber<String>(mRxErrorHandler) {
                            @Override
                            public void onNext(String path) {
                                // The view receives the full path of the merged file.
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
                                addRequstDisPos(d);
                            }
                        }
                );
    }
}
