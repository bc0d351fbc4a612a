/*
 * Shows the result of denoising one audio clip and lets the user play, share, save or set it as a
 * ringtone. initData asks the presenter to denoise the inherited audioModel. The presenter answers
 * through onDenoiseComplete, which stores the output path, prepares a second MediaPlayer for it
 * and wires the seek bar. Every action on the result checks audioPath first, so taps made before
 * completion do nothing. This player and the base class player pause each other when either
 * starts, and onDestroy releases the player and stops the progress ticker.
 */
package com.misaza.audiocutter.denoise.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.misaza.audiocutter.BaseVideoPlayer.BaseVideoPlayerActivity;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.TimeUtils;
import com.misaza.audiocutter.denoise.di.component.DaggerDeNoiseComponent;
import com.misaza.audiocutter.denoise.di.module.DeNoiseModule;
import com.misaza.audiocutter.denoise.mvp.contract.DeNoiseViewContract;
import com.misaza.audiocutter.denoise.mvp.presenter.DeNoisePresenter;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.widget.ProgressDialog;
import com.jess.arms.di.component.AppComponent;

import gdut.bsx.share2.Share2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DeNoiseActivity extends BaseVideoPlayerActivity<DeNoisePresenter> implements DeNoiseViewContract {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.btn_set_ringtone)
    Button mBtnSetRingtone;
    @BindView(R.id.save_local)
    Button mSaveLocal;
    @BindView(R.id.iv_target_play_control)
    ImageView mIvTargetPlayControl;
    @BindView(R.id.tv_target_current_time)
    TextView mTvTargetCurrentTime;
    @BindView(R.id.tv_target_total_time)
    TextView mTvTargetTotalTime;
    @BindView(R.id.sb_target_progress)
    SeekBar mSbTargetProgress;

    /**
     * Output file of denoising; null until onDenoiseComplete runs, and share, ringtone and save
     * all return early while it is null.
     */
    private String audioPath;

    /**
     * A null model is ignored, so no screen opens. The model travels as a Serializable under key
     * "audioModel" inside a bundle stored as extra "b", so the reading side must use both keys.
     */
    public static void start(Context context, AudioModel audioModel) {
        if (audioModel == null) return;
        Intent intent = new Intent();
        intent.setClass(context, DeNoiseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("audioModel", audioModel);
        intent.putExtra("b", bundle);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout is returned as a raw resource id rather than through R, so it must match the
        // layout this screen expects.
        return 2131492896;
    }

    /**
     * Plays the denoised result, separately from the base class player; created by the first
     * preparePlayer call and stopped, released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer2;

    /**
     * Runs when the base class player starts. Pausing the result player here, together with the
     * pause in click, keeps the two players from sounding at once.
     */
    @Override
    protected void onPlaybackStarted() {
        super.onPlaybackStarted();
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            mediaPlayer2.pause();
            mIvTargetPlayControl.setImageResource(2131623942);
        }
    }

    /**
     * Handle of the current progress ticker, kept so it can be cancelled on a restart, on
     * completion and in onDestroy.
     */
    Disposable progressDisposable;

    /**
     * Starts the result player and drives the seek bar from its position. The bar's range is the
     * duration in milliseconds, so progress values and seekTo positions share one unit; for
     * example, a 90 s clip gives a max of 90000.
     */
    private void startPlayer() {
        mediaPlayer2.start();
        int duration = mediaPlayer2.getDuration();
        mSbTargetProgress.setMax(duration);
        // Any earlier ticker is cancelled first, so only one subscription writes to the bar.
        stopProgressUpdates();
        // Emits every 100 ms and hops to the main thread, since the SeekBar may only be touched
        // there.
        Observable.interval(100, TimeUnit.MILLISECONDS).take(duration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        progressDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long next) {
                        // While the user drags, the bar is left alone, so the ticker does not pull
                        // the thumb back under their finger.
                        if (!seeking) {
                            mSbTargetProgress.setProgress(mediaPlayer2.getCurrentPosition());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Disposes of and forgets the ticker; with none active it does nothing, so restart, completion
     * and onDestroy can all call it in any order.
     */
    private void stopProgressUpdates() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
    }


    /**
     * Called by the presenter once denoising ends. The path is stored first so the buttons can
     * act, and the player is prepared before initSeekBar reads its duration.
     */
    @Override
    public void onDenoiseComplete(String path) {
        this.audioPath = path;
        preparePlayer(path);
        initSeekBar();
    }



    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Prepares synchronously, so the duration is known as soon as this returns. An IOException is
     * only printed, which leaves the player unprepared.
     */
    private void preparePlayer(String audioPath) {
        try {
            if (mediaPlayer2 == null)
                mediaPlayer2 = new MediaPlayer();
            mediaPlayer2.setDataSource(audioPath);
            mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // At the end of playback the ticker is stopped, so it no longer polls a finished
                // player, and the control image is reset to the one used when paused.
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stopProgressUpdates();
                    mIvTargetPlayControl.setImageResource(2131623942);
                }
            });
            mediaPlayer2.prepare();
            mIvTargetPlayControl.setImageResource(2131623942);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True while the user's finger is on the seek bar; set and cleared by the listener below and
     * read by the ticker.
     */
    private boolean seeking;

    /**
     * Fills both time labels in whole seconds; for example, a duration of 75300 ms becomes 75
     * before formatting.
     */
    private void initSeekBar() {
        int cutAudioDuration = mediaPlayer2.getDuration() / 1000;
        int currentPosition = mediaPlayer2.getCurrentPosition();
        mTvTargetCurrentTime.setText(TimeUtils.formatDuration(currentPosition / 1000));
        mTvTargetTotalTime.setText(TimeUtils.formatDuration(cutAudioDuration));
        // 进度监听
        mSbTargetProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Both labels are refreshed from the player rather than from the progress argument, on
            // every change, whether it comes from the ticker or from the user.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int cutAudioDuration = mediaPlayer2.getDuration() / 1000;
                int currentPosition = mediaPlayer2.getCurrentPosition();
                mTvTargetCurrentTime.setText(TimeUtils.formatDuration(currentPosition / 1000));
                mTvTargetTotalTime.setText(TimeUtils.formatDuration(cutAudioDuration));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            // The seek happens only on release and uses the bar value, which is in milliseconds
            // like the player position.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                mediaPlayer2.seekTo(seekBar.getProgress());
                mTvTargetCurrentTime.setText(TimeUtils.formatDuration(mediaPlayer2.getCurrentPosition() / 1000));
            }
        });
    }

    /**
     * Toggles the result player. Starting it also pauses the base class player if that one is
     * playing.
     */
    @OnClick({ R.id.iv_target_play_control})
    public void click(View v) {
        // The result player exists only once denoising has delivered its path.
        if (v.getId() == R.id.iv_target_play_control && mediaPlayer2 != null) {
            if (!mediaPlayer2.isPlaying()) {
                startPlayer();
                mIvTargetPlayControl.setImageResource(2131623941);
                if (isPlaying()) {
                    pausePlayback();
                }
            }else{
                mediaPlayer2.pause();
                mIvTargetPlayControl.setImageResource(2131623942);
            }
        }
    }

    /**
     * The dialog is created on demand and shown only if it is not already visible. hideLoading
     * drops it, so the next call builds a fresh one.
     */
    @Override
    public void showLoading() {
        if (progressDialog2 == null) {
            progressDialog2 = new ProgressDialog(this);
        }
        if (progressDialog2 != null && !progressDialog2.isShowing()) {
            progressDialog2.show();
        }
    }

    ProgressDialog progressDialog2;

    @Override
    public void hideLoading() {
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }


    /**
     * Builds the Dagger component with this activity as the view for DeNoiseModule and injects
     * mPresenter, which initData needs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeNoiseComponent.builder()
                .appComponent(appComponent)
                .deNoiseModule(new DeNoiseModule(this))
                .build()
                .inject(this);
    }

    /**
     * audioModel is inherited and read after super.initData. The denoise request is sent first,
     * and its result arrives later through onDenoiseComplete.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Denoising starts here; the result path arrives later through onDenoiseComplete.
        mPresenter.denoiseAudio(audioModel.name,audioModel.url);
        mTvTitle.setText(audioModel.name);
        mIvBack.setOnClickListener(v -> killMyself());
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(2131623943);
        // Share, ringtone and save act on the result, so they wait for its path.
        mIvRight.setOnClickListener(v -> {
            if (audioPath == null) {
                return;
            }
            File file = new File(audioPath);
            // The authority is the package name plus ".provider.StoreFileProvider". It must match
            // a FileProvider declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider.StoreFileProvider", file);
            Share2.Builder builder = new Share2.Builder(getActivity());
            builder.setContentType("audio/*");
            builder.setShareFileUri(uri);
            builder.setTitle("分享到");
            builder.build().shareBySystem();
        });


        mBtnSetRingtone.setOnClickListener(v -> {
            if (audioPath != null) {
                mPresenter.setRingtone(getContext(), audioPath, audioModel.name);
            }
        });
        mSaveLocal.setOnClickListener(v -> {
            if (audioPath == null) {
                return;
            }
            // The saved model keeps the source's name, artist and duration, but its url points at
            // the denoised file.
            AudioModel saveFile = new AudioModel();
            saveFile.name = audioModel.name;
            saveFile.url = audioPath;
            saveFile.artist = audioModel.artist;
            saveFile.duration = audioModel.duration;
            mPresenter.saveAudioFile(saveFile);
        });
    }

    /**
     * After the dialog and ticker are stopped, the player is stopped, released and nulled, so a
     * late click finds no player and does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        stopProgressUpdates();

        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
            mediaPlayer2 = null;
        }
    }

    /**
     * Offers to cancel, or to open this app's system details page so the user can grant
     * permissonName. The settings intent uses a package: URI built from the package name.
     */
    @Override
    public void showNoPermissonDialog(String funcName, String permissonName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(funcName)
                .setMessage(permissonName)
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        }
                )
                .setPositiveButton("去设置",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                Intent intent = new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                                intent.setData(uri);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        }
                )
                .create().show();
    }


    @Override
    public void viewClick(View v) {
        super.viewClick(v);
    }


}
