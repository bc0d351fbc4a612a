/*
 * Previews an audio track with a simulated fade and starts the real fade rendering. It reads an
 * AudioModel from the launching intent, then prepares and starts a MediaPlayer. A 100 ms ticker on
 * the main thread moves the seek bar and steps the player volume up through the fade-in seconds
 * and down through the fade-out seconds. The plus and minus buttons change the two fade lengths,
 * and seeking resets the fade latches for the new position. The next button passes the lengths to
 * FadePresenter, whose result path arrives in showText and opens the completion screen.
 */
package com.misaza.audiocutter.fade.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.misaza.audiocutter.common.TimeUtils;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.misaza.audiocutter.fade.di.component.FadeComponentImpl;
import com.misaza.audiocutter.fade.di.module.FadeModule;
import com.misaza.audiocutter.fade.mvp.contract.FadeViewContract;
import com.misaza.audiocutter.fade.mvp.presenter.FadePresenter;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.mvp.activity.BaseExtendableActivity;
import com.misaza.baseproject.widget.ProgressDialog;
import com.jess.arms.di.component.AppComponent;
import com.misaza.audiocutter.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class FadeActivity extends BaseExtendableActivity<FadePresenter> implements FadeViewContract {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_set_in_add)
    ImageView tvSetInAdd;
    @BindView(R.id.tv_set_in_time)
    TextView tvSetInTime;
    @BindView(R.id.tv_set_in_reduce)
    ImageView tvSetInReduce;
    @BindView(R.id.tv_set_out_add)
    ImageView tvSetOutAdd;
    @BindView(R.id.tv_set_out_time)
    TextView tvSetOutTime;
    @BindView(R.id.tv_set_out_reduce)
    ImageView tvSetOutReduce;
    /**
     * Created on demand by showLoading and set back to null by hideLoading.
     */
    ProgressDialog loadingDialog;
    private MediaPlayer mediaPlayer;
    /**
     * The source track from the launching intent; showText swaps its url for the rendered output
     * path.
     */
    private AudioModel audioModel;
    /**
     * True while the user drags the seek bar, so ticks stop overwriting the thumb position.
     */
    private boolean seeking;
    /**
     * Fade lengths in whole seconds, starting at 0. The buttons keep each one at or above 0 and
     * refuse increments once their sum reaches the track length in seconds.
     */
    private int fadeInSeconds, fadeOutSeconds;
    /**
     * Latches that make each volume jump fire once per pass: fadeInApplied mutes at second 0,
     * fadeOutApplied mutes at the last second, and fullVolumeApplied restores 1.0 between the
     * fades. Completion and seeking reset them.
     */
    private boolean fadeInApplied, fadeOutApplied, fullVolumeApplied;

    /**
     * Subscription of the progress ticker; it is replaced on each startPlayback and cleared by
     * disposeProgress.
     */
    Disposable progressDisposable;

    /**
     * 开启淡入淡出
     */
    public static void start(Context context, AudioModel audioModel) {
        Intent intent = new Intent(context, FadeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("audioModel", audioModel);
        // The model travels inside a bundle under key "b", which initData reads back with
        // getBundleExtra("b").
        intent.putExtra("b", bundle);
        context.startActivity(intent);
    }


    /**
     * Stops the ticker if one is running. A null or already disposed handle is skipped, so a
     * repeated call does nothing.
     */
    private void disposeProgress() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
    }

    /**
     * 开始播放并更新进度条
     */
    private void startPlayback() {
        // Starts silent so the first ticks of the fade-in do not burst at full volume; the ticks
        // then bring full volume back past the fade-in.
        if (fadeInSeconds > 0) {
            mediaPlayer.setVolume(0, 0);
            fullVolumeApplied = false;
        }
        mediaPlayer.start();
        // Duration in milliseconds, the same unit as getCurrentPosition, so the seek bar maps one
        // step to one millisecond.
        final int totalDuration = mediaPlayer.getDuration();
        seekBar.setMax(totalDuration);
        // Any earlier ticker is stopped first, so resuming after a pause does not leave two
        // tickers stepping the volume.
        disposeProgress();
        // Ticks every 100 ms, capped at audioModel.duration ticks, and delivers them on the main
        // thread where the seek bar and the player are touched.
        Observable.interval(100, TimeUnit.MILLISECONDS).take(audioModel.duration)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                progressDisposable = d;
            }

            @Override
            public void onNext(Long time) {
                if (!seeking) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                }
                //判断是否是刚开始播放
                if (!fadeInApplied && mediaPlayer.getCurrentPosition() / 1000 <= 0 && fadeInSeconds != 0) {
                    fadeInApplied = true;
                    // At whole second 0 the player is muted once, so the ramp below starts from
                    // silence.
                    mediaPlayer.setVolume(0, 0);
                }

                if (!fadeOutApplied && mediaPlayer.getCurrentPosition() / 1000 >= totalDuration / 1000 && fadeOutSeconds != 0) {
                    fadeOutApplied = true;
                    // Once the position reaches the last whole second, the player is muted once.
                    mediaPlayer.setVolume(0, 0);
                }

                // The fade-in volume rises linearly by whole seconds. With fadeInSeconds 4,
                // seconds 0, 1, 2 and 3 give 0, 0.25, 0.5 and 0.75.
                if (mediaPlayer.getCurrentPosition() / 1000 < fadeInSeconds) {
                    if (fadeInSeconds > 0) {
                        //如果需要淡入
                        mediaPlayer.setVolume((mediaPlayer.getCurrentPosition() / 1000) * (1.0f / fadeInSeconds), (mediaPlayer.getCurrentPosition() / 1000) * (1.0f / fadeInSeconds));
                    }
                }

                //淡出效果
                // 例如有10s的音频，淡出效果是2s，那么 10-当前播放位置（8s位置） = 2,则规定的播放效果
                if ((mediaPlayer.getCurrentPosition() / 1000) > (totalDuration / 1000 - fadeOutSeconds)) {
                    // The fade-out volume is the remaining whole seconds divided by
                    // fadeOutSeconds. For a 10 s track with fadeOutSeconds 2, second 9 gives 0.5
                    // and second 10 gives 0.
                    if (fadeOutSeconds > 0) {
                        //如果需要淡出
                        mediaPlayer.setVolume((totalDuration / 1000 - mediaPlayer.getCurrentPosition() / 1000) * (1.0f / fadeOutSeconds), (totalDuration / 1000 - mediaPlayer.getCurrentPosition() / 1000) * (1.0f / fadeOutSeconds));
                    }
                }
                //等于1.0的时候代表平常状态
                // 2:当淡入和淡出效果不重叠时
                if (!fullVolumeApplied && mediaPlayer.getCurrentPosition() / 1000 < (totalDuration / 1000 - fadeOutSeconds) && mediaPlayer.getCurrentPosition() / 1000 > fadeInSeconds) {
                    // Fires only strictly between the two fade windows and once per pass. Seeking
                    // into the middle clears the latch, so it fires again.
                    fullVolumeApplied = true;
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    private void preparePlayer(String url) {
        try {
            // The player is created lazily, the first time preparePlayer runs.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setDataSource(url);
            // Completion clears the three latches so a replay repeats the mute, ramp and
            // full-volume steps, and it stops the ticker.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    fadeInApplied = false;
                    fadeOutApplied = false;
                    fullVolumeApplied = false;
                    disposeProgress();
                    ivPlay.setImageResource(2131623942);
                }
            });
            // prepare() blocks until the source is ready, so startPlayback can read the real
            // duration right after it.
            mediaPlayer.prepare();
            startPlayback();
        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be played closes the screen.
            finish();
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // 布局资源
        return 2131492897;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // Reads back the bundle written by start().
        Bundle bundle = getIntent().getBundleExtra("b");
        if (bundle != null) {
            audioModel = (AudioModel) bundle.getSerializable("audioModel");
        }
        setTitle(2131820610);
        preparePlayer(audioModel.url);
        // preparePlayer finishes the activity when the file cannot be opened. Returning here keeps
        // the rest of the setup from touching a player that never prepared.
        if (isFinishing()) {
            return;
        }
        ivPlay.setImageResource(2131623950);
        tvTitle.setText(audioModel.name + "_" + audioModel.artist);
        // Times on screen are whole seconds formatted by TimeUtils.formatDuration.
        int total = mediaPlayer.getDuration() / 1000;
        int current = mediaPlayer.getCurrentPosition();
        tvCurrentTime.setText(TimeUtils.formatDuration(current / 1000));
        tvEndTime.setText(TimeUtils.formatDuration(total));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The labels are refreshed from the player position, not from progress, so during
                // a drag they show where playback is rather than where the thumb is.
                int total = mediaPlayer.getDuration() / 1000;
                int current = mediaPlayer.getCurrentPosition();
                tvCurrentTime.setText(TimeUtils.formatDuration(current / 1000));
                tvEndTime.setText(TimeUtils.formatDuration(total));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // The flags follow the position the thumb was dropped at, in whole seconds.
                int target = seekBar.getProgress() / 1000;
                // The second at which the fade-out window begins; a 30 s track with fadeOutSeconds
                // 5 gives 25.
                int fadeOutStart = mediaPlayer.getDuration() / 1000 - fadeOutSeconds;
                //拖动之后，自动计算淡入、淡出、全音量效果
                //1、如果拖动到了淡入效果内 例如 大于等于0 小于2的范围（淡入时间2）
                if (target <= fadeInSeconds) {
                    // Dropping inside the fade-in clears all latches, so the ramp and the later
                    // full-volume step can run again.
                    fadeInApplied = false;
                    fadeOutApplied = false;
                    fullVolumeApplied = false;
                }
                // 当拖动到了大于淡入时间（2），并且小于淡出开始时间的时候，代表当前是完美的音量
                if (target < fadeOutStart && target > fadeInSeconds) {
                    // Between the fades the fade-in is marked done, and full volume is left for
                    // the next tick to restore.
                    fadeInApplied = true;
                    fullVolumeApplied = false;
                    fadeOutApplied = false;
                }

                // 当拖动到了大于等于淡出开始时间的时候
                if (target >= fadeOutStart) {
                    // Inside the fade-out window full volume is marked done, so the fade-out steps
                    // are not overridden. When the two windows overlap, this branch wins because
                    // it runs last.
                    fadeInApplied = true;
                    fullVolumeApplied = true;
                    fadeOutApplied = false;
                }
                // The seek uses the exact millisecond progress; only the latch choice above was
                // rounded to seconds.
                mediaPlayer.seekTo(seekBar.getProgress());
                tvCurrentTime.setText(TimeUtils.formatDuration(mediaPlayer.getCurrentPosition() / 1000));
            }
        });

        // Both lengths start at 0 here, so a fresh screen previews without any fade.
        tvSetInTime.setText(String.valueOf(fadeInSeconds));
        tvSetOutTime.setText(String.valueOf(fadeOutSeconds));
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component around a FadeModule holding this activity and injects this
        // activity, which is how mPresenter gets set.
        FadeComponentImpl.builder()
                .appComponent(appComponent)
                .fadeModule(new FadeModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void viewClick(View v) {

    }


    @Override
    public void showLoading() {
        // The dialog is created on demand and shown only if it is not already visible, so repeated
        // calls show a single dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // The dialog is set to null after dismiss, so the next showLoading creates a new one.
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and released before the ticker is disposed; setting the field to
        // null marks it as released.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        disposeProgress();
    }

    @OnClick({R.id.iv_play, R.id.tv_next,
            R.id.tv_set_in_add, R.id.tv_set_in_reduce,
            R.id.tv_set_out_add, R.id.tv_set_out_reduce})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // Play goes through startPlayback, which restarts the ticker. Pausing leaves the
                // ticker running, so it keeps reading the paused position.
                if (!mediaPlayer.isPlaying()) {
                    startPlayback();
                    ivPlay.setImageResource(2131623950);
                } else {
                    mediaPlayer.pause();
                    ivPlay.setImageResource(2131623951);
                }
                break;
            case R.id.tv_next:
                // The duration is passed in whole seconds, the unit applyFade uses to compute the
                // fade-out start.
                mPresenter.applyFade(audioModel.name, audioModel.url, fadeInSeconds, fadeOutSeconds, mediaPlayer.getDuration() / 1000);
                break;
            // The check runs before the increment, so the sum may reach the track length but never
            // pass it. For a 10 s track with in 4 and out 5, one more step is allowed and the next
            // one is refused.
            case R.id.tv_set_in_add:
                //因为会有两个时间的和，
                if (fadeInSeconds + fadeOutSeconds >= mediaPlayer.getDuration() / 1000) {
                    showMessage("淡入和淡出时间不能超过音频总长度");
                    return;
                }
                fadeInSeconds += 1;
                tvSetInTime.setText(String.valueOf(fadeInSeconds));
                break;
            case R.id.tv_set_in_reduce:
                // Zero is the floor, so a fade length never goes negative.
                if (fadeInSeconds == 0) {
                    showMessage("淡入时间不能小于0");
                    return;
                }
                fadeInSeconds -= 1;
                tvSetInTime.setText(String.valueOf(fadeInSeconds));
                break;

            case R.id.tv_set_out_add:
                // Same sum limit as for the fade-in, checked before the increment.
                if (fadeInSeconds + fadeOutSeconds >= mediaPlayer.getDuration() / 1000) {
                    showMessage("淡入和淡出时间不能超过音频总长度");
                    return;
                }
                fadeOutSeconds += 1;
                tvSetOutTime.setText(String.valueOf(fadeOutSeconds));
                break;
            case R.id.tv_set_out_reduce:
                if (fadeOutSeconds == 0) {
                    showMessage("淡入时间不能小于0");
                    return;
                }
                fadeOutSeconds -= 1;
                tvSetOutTime.setText(String.valueOf(fadeOutSeconds));
                break;
        }
    }

    @Override
    public void showText(String outputPath) {
        // The rendered file replaces the source URL in the model passed on, so the next screen
        // works on the faded copy.
        audioModel.url = outputPath;
        CompleteActivity.start(this, audioModel);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
