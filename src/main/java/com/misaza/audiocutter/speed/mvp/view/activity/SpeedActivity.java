/*
 * Plays one audio file handed over through the launch intent and lets the user pick an output
 * volume before exporting. initData reads the AudioModel, prepares the MediaPlayer and starts it
 * at once; a 100 ms timer then copies the player's position to the progress bar unless the user is
 * dragging it, and the seek happens on release. The sound bar maps its progress to a 0..1 gain
 * that is applied to playback and kept in volume. Pressing next asks the presenter for an exported
 * copy at that volume. When the presenter reports the output path, the screen forwards the model
 * with the new url to CompleteActivity and closes. The player, timer and dialog are released in
 * onDestroy.
 */
package com.misaza.audiocutter.speed.mvp.view.activity;

import android.app.Dialog;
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
import com.misaza.audiocutter.speed.mvp.contract.SpeedViewContract;
import com.misaza.audiocutter.speed.di.component.SpeedComponent;
import com.misaza.audiocutter.speed.di.module.SpeedModule;
import com.misaza.audiocutter.speed.mvp.presenter.SpeedPresenter;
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

/**
 * 变速
 */
public class SpeedActivity extends BaseExtendableActivity<SpeedPresenter> implements SpeedViewContract {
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
    @BindView(R.id.sb_audio)
    SeekBar seekBar;
    @BindView(R.id.sb_sound)
    SeekBar sbSound;
    @BindView(R.id.tv_sound)
    TextView tvSound;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Created lazily in showLoading and nulled in hideLoading, so each loading phase gets a new
     * dialog.
     */
    ProgressDialog progressDialog;
    private AudioModel audioModel;
    private MediaPlayer mediaPlayer;
    /**
     * True from the start to the end of a drag on the progress bar; the timer skips its update
     * meanwhile so it does not pull the thumb away from the finger.
     */
    private boolean seeking;
    /**
     * The current position-polling subscription; startPlayback replaces it, and playback
     * completion and onDestroy clear it.
     */
    Disposable timerDisposable;
    /**
     * Gain from 0 to 1 taken from the sound bar; the default of 1 matches the bar's reset value of
     * 100, and it is the volume sent to the export.
     */
    float volume = 1f;

    /**
     * Safe to call repeatedly: a null or already disposed timer is left alone.
     */
    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void viewClick(View view) {

    }

    /**
     * The shared AudioModel's url is overwritten with the exported file before it is passed on;
     * finishing afterwards keeps back navigation from returning here.
     */
    private void goToComplete(String url) {
        this.audioModel.url = url;
        CompleteActivity.start(getContext(), this.audioModel);
        killMyself();
    }

    /**
     * The model travels inside a nested Bundle under "b" with key "audioModel"; initData reads the
     * same two keys, so they must change together, and AudioModel must be Serializable for
     * putSerializable.
     */
    public static void launch(Context context, AudioModel audioModel) {
        Intent intent = new Intent(context, SpeedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("audioModel", audioModel);
        intent.putExtra("b", bundle);
        context.startActivity(intent);
    }

    /**
     * setDataSource is valid only on a fresh or reset player, so this is meant to run once per
     * player. A file that cannot be played closes the screen.
     */
    private void preparePlayer(String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setDataSource(path);
            // Stops the position polling when playback ends, leaving the bar at its last value.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    disposeTimer();
                }
            });
            // prepare() is synchronous, so getDuration is valid right after it; initData reads the
            // duration straight after this method.
            mediaPlayer.prepare();
            resetSoundBar();
            startPlayback();
        } catch (IOException e) {
            e.printStackTrace();
            killMyself();
        }
    }

    private void resetSoundBar() {
        sbSound.setProgress(100);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * One handler serves every bound click; only the play and next ids have a case below.
     */
    @OnClick({R.id.iv_play, R.id.tv_next, 2131296922, 2131296923, 2131296926, 2131296927})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The volume sent is the one last applied when the sound bar was released, or 1 if
                // it was never moved.
                this.mPresenter.changeSpeed(audioModel.name, audioModel.url, volume, 1f, 0f);
                break;
            case R.id.iv_play:
                // Toggles playback and swaps the play icon to match the new state; resuming goes
                // through startPlayback so polling restarts too.
                if (!mediaPlayer.isPlaying()) {
                    startPlayback();
                    ivPlay.setImageResource(2131623950);
                } else {
                    mediaPlayer.pause();
                    ivPlay.setImageResource(2131623951);
                }
                break;
        }
    }

    /**
     * The bar's max is the duration in milliseconds, so its progress maps directly to
     * getCurrentPosition and seekTo; for a 183000 ms file, 61 s of play puts progress at 61000.
     * Any earlier timer is disposed first so only one poll runs.
     */
    private void startPlayback() {
        mediaPlayer.start();
        int duration = mediaPlayer.getDuration();
        seekBar.setMax(duration);
        disposeTimer();
        // The interval ticks off the main thread, so observeOn moves each tick to the main thread
        // before it touches the SeekBar; take ends the stream after audioModel.duration ticks.
        Observable.interval(100L, TimeUnit.MILLISECONDS)
                .take(this.audioModel.duration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable lets disposeTimer stop this poll.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        if (!seeking) {
                            // Skipped during a drag; see seeking.
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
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

    /**
     * The module receives this activity as the view, and inject fills mPresenter for later use in
     * click.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SpeedComponent.builder()
                .appComponent(appComponent)
                .speedModule(new SpeedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131492907;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // The keys "b" and "audioModel" must match those written in launch.
        Bundle bundle = getIntent().getBundleExtra("b");
        if (bundle != null) {
            audioModel = (AudioModel) bundle.getSerializable("audioModel");
        }
        setTitle(2131820571);
        // Must run before the following reads, because it creates and prepares mediaPlayer.
        preparePlayer(audioModel.url);
        ivPlay.setImageResource(2131623950);
        tvTitle.setText(audioModel.name + "_" + audioModel.artist);
        // The duration is converted to whole seconds here while the position is converted at
        // formatting; for example 183500 ms becomes 183.
        int endTime = mediaPlayer.getDuration() / 1000;
        int currentTime = mediaPlayer.getCurrentPosition();
        tvCurrentTime.setText(TimeUtils.formatDuration(currentTime / 1000));
        tvEndTime.setText(TimeUtils.formatDuration(endTime));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The labels come from the player, not from progress, so while dragging they show the
                // playing position until the seek happens on release.
                int endTime = mediaPlayer.getDuration() / 1000;
                int currentTime = mediaPlayer.getCurrentPosition();
                tvCurrentTime.setText(TimeUtils.formatDuration(currentTime / 1000));
                tvEndTime.setText(TimeUtils.formatDuration(endTime));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // Seeking happens only once the thumb is released; the progress is already in
                // milliseconds because the bar's max is the duration.
                mediaPlayer.seekTo(seekBar.getProgress());
                tvCurrentTime.setText(TimeUtils.formatDuration(mediaPlayer.getCurrentPosition() / 1000));
            }
        });
        sbSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the raw progress with a percent sign, for example 75 becomes "75%".
                String text = String.format("%d%%", seekBar.getProgress());
                tvSound.setText(text);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                float step = 0.01f;
                // Progress is scaled by 0.01, so 75 gives 0.75, applied to both channels; this
                // runs only on release, so the loudness changes after the drag ends.
                volume = seekBar.getProgress() * step;
                mediaPlayer.setVolume(volume, volume);
            }
        });
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Nulling the reference makes the next showLoading build a new dialog.
            progressDialog = null;
        }
    }

    @Override
    public void showOutputPath(String finalPath) {
        // Called by the presenter with the exported file's path once the export succeeds.
        goToComplete(finalPath);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and releasing frees the player; nulling it makes later lifecycle code see that
        // there is no player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Disposing the timer stops ticks from reading the released player, and hiding the dialog
        // dismisses it while the window is going away.
        disposeTimer();
        hideLoading();
    }
}
