/*
 * Base player screen that plays one audio file with MediaPlayer, with a play/pause button, two
 * time labels and a seek bar, for subclasses on the MVP base activity. initData reads an
 * AudioModel from the launching intent; mp3, flac, wav and aac files play directly, and any other
 * file is first converted by FFmpeg on a worker thread, under a progress dialog, using the mp3
 * format entry. A 500 ms timer pushes the player position into the seek bar unless the user is
 * dragging it, and releasing the drag seeks the player. Back press and onDestroy cancel the timer,
 * and onDestroy also stops and releases the player.
 */
package com.misaza.audiocutter.BaseVideoPlayer;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.TimeUtils;
import com.misaza.audiocutter.formatter.mvp.model.FormatEnum;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.audiocutter.utils.Audio.AudioUtils;
import com.misaza.baseproject.mvp.activity.BaseExtendableActivity;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.misaza.baseproject.widget.ProgressDialog;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BaseVideoPlayerActivity<P extends BasePresenter> extends BaseExtendableActivity<P>{

    @BindView(2131296550)
    ImageView mIvPlayControl;
    @BindView(2131296887)
    TextView mTvCurrentTime;
    @BindView(2131296945)
    TextView mTvTotalTime;
    @BindView(2131296726)
    SeekBar mSbProgress;

    /**
     * Created with the activity, used for at most one prepared source, and released in onDestroy.
     */
    protected MediaPlayer mediaPlayer = new MediaPlayer();
    protected Timer progressTimer;
    /**
     * True while the user drags the seek bar, so timer ticks do not move the thumb under the
     * finger; it is read on the timer's thread.
     */
    protected boolean userSeeking;
    private ProgressDialog progressDialog;
    protected AudioModel audioModel;
    /**
     * File actually being played: the source itself for the four direct formats, or the converted
     * file after FFmpeg returns zero; it is left unchanged when conversion fails or throws.
     */
    protected String outputPath;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mIvPlayControl.setOnClickListener(this);

        // The launching intent must carry this bundle with an audioModel, since its url is read
        // below without a check.
        Bundle arguments = getIntent().getBundleExtra("b");

        if (arguments != null){
            audioModel = (AudioModel) arguments.getSerializable("audioModel");
        }


        String extension = TimeUtils.getFileExtension(audioModel.url);
        // Example: a .m4a source fails all four checks and goes to conversion, while an .mp3 plays
        // as it is and becomes outputPath.
        if (extension != null && (extension.equals("mp3") || extension.equals("flac")
                || extension.equals("wav") || extension.equals("aac"))) {
            playSource(audioModel.url);
            outputPath = audioModel.url;
        } else {
            convertAndPlay(this, audioModel.url, audioModel.name, FormatEnum.mp3);
        }
    }


    /**
     * Posts to the UI thread because it touches views and may be called from the conversion
     * worker; it prepares synchronously, starts playback, fills both labels and attaches the seek
     * listener.
     */
    private void playSource(String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A conversion that ends after the screen is gone finds the player released.
                if (isDestroyed()) {
                    return;
                }
                try {
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();
                    startPlayer();
                } catch (IOException e) {
                    e.printStackTrace();
                    hideProgress();
                }
                // getDuration is in milliseconds, so 185000 ms becomes 185 seconds before
                // TimeUtils formats it.
                int duration = mediaPlayer.getDuration() / 1000;
                int currentPosition = mediaPlayer.getCurrentPosition();

                mTvCurrentTime.setText(TimeUtils.formatDuration(currentPosition / 1000));
                mTvTotalTime.setText(TimeUtils.formatDuration(duration));

                mSbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        int duration = mediaPlayer.getDuration() / 1000;
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        mTvCurrentTime.setText(TimeUtils.formatDuration(currentPosition / 1000));
                        mTvTotalTime.setText(TimeUtils.formatDuration(duration));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        userSeeking = true;
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        userSeeking = false;
                        // The bar's max is the duration in milliseconds, so its progress can be
                        // passed straight to seekTo.
                        mediaPlayer.seekTo(seekBar.getProgress());
                        mTvCurrentTime.setText(TimeUtils.formatDuration(mediaPlayer.getCurrentPosition() / 1000));
                    }
                });
            }
        });
    }


    /**
     * Used by the button: unlike startPlayer, it also swaps the icon and fires the subclass hook.
     */
    private void play() {
        startPlayer();
        mIvPlayControl.setImageResource(2131623941);
        onPlaybackStarted();
    }

    /**
     * Sets the bar's range to the duration in milliseconds and cancels any running timer before
     * scheduling a new one, so repeated starts do not leave two timers ticking.
     */
    private void startPlayer() {
        mediaPlayer.start();

        int duration = mediaPlayer.getDuration();
        mSbProgress.setMax(duration);

        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!userSeeking) {
                    // Runs on the Timer's own thread; only the bar's progress is set here, and the
                    // label follows through onProgressChanged.
                    mSbProgress.setProgress(mediaPlayer.getCurrentPosition());
                }
            }
        }, 0, 500);
    }

    public void hideProgress() {
        // Checked on the UI thread, after a pending showProgress has run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses and clears only a showing dialog, so a call with no dialog does
                // nothing.
                Dialog dialog = progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }

    protected boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * The timer keeps running while paused, so ticks keep repeating the paused position.
     */
    protected void pausePlayback() {
        mediaPlayer.pause();
        mIvPlayControl.setImageResource(2131623942);
    }

    /**
     * Hook for subclasses, called only when the button starts playback, not on the first automatic
     * start from playSource.
     */
    protected void onPlaybackStarted() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void viewClick(View view) {
        // Toggles on the player's own state, so the icon follows whatever play and pausePlayback
        // last set.
        if (view.getId() == R.id.iv_play_control) {
            if (!mediaPlayer.isPlaying()) {
                play();
            } else {
                pausePlayback();
            }
        }
    }

    /**
     * 显示进度对话框
     */
    public void showProgress() {
        // The dialog is created lazily and reused; hideProgress sets it to null, so the next call
        // builds a new one.
        // Built on the UI thread, because a dialog cannot be created on convertAndPlay's worker.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(BaseVideoPlayerActivity.this);
                }
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * Runs on a new thread so FFmpeg does not block the UI; the output goes in the app's external
     * Music folder, named after fileName with its extension replaced by the format's name.
     */
    public void convertAndPlay(final Context context, final String fileUrl, final String fileName, final FormatEnum formatEnum) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String newfilename = AudioUtils.replaceExtension(fileName, formatEnum.name());

                File file = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);

                File desFile = new File(file, newfilename);

                try {

                    // Command order: -i and the source, then the format's FFmpeg arguments split
                    // by parseArguments, then -y so an existing output is overwritten, then the
                    // output path.
                    List<String> command = new ArrayList<>();
                    command.add("-i");
                    command.add(fileUrl);
                    command.addAll(Arrays.asList(FFmpeg.parseArguments(formatEnum.getFfmpegArgs())));
                    command.add("-y");
                    command.add(desFile.getCanonicalPath());

                    Log.d(TAG, command.toString());
                    showProgress();
                    // execute blocks this worker until FFmpeg finishes; a return of zero means
                    // success, and on any other value nothing is played.
                    if (FFmpeg.execute(command.toArray(new String[0])) == 0) {
                        playSource(desFile.getCanonicalPath());
                        outputPath = desFile.getCanonicalPath();
                    } else {
                        Log.d(TAG, "转换格式失败");
                    }

                    hideProgress();
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage());
                    hideProgress();
                    playSource(fileUrl);
                }
            }
        }).start();
    }

    /**
     * Cancels the timer before finishing; onDestroy then cancels it again and releases the player.
     */
    public void killMyself(){
        if (progressTimer != null){
            progressTimer.cancel();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the screen always closes through killMyself rather than the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            killMyself();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first, however the screen is left, so no tick reads the released
        // player.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
