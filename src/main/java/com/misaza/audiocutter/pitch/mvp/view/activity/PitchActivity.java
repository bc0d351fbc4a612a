/*
 * Lets the user play an audio file with adjustable speed and pitch and then save a processed copy.
 * initData reads the AudioModel packed by start and runs a streaming player on its own thread. A
 * half-second timer moves the progress bar and time label unless the user is dragging the bar. The
 * speed and tone bars update their labels while moving and apply tempo or semitone changes when
 * released. The next button stops playback and runs a file writer with the same settings, and
 * PitchSaveCallback then opens the completion screen; killMyself is the exit path that releases
 * the player and the timer.
 */
package com.misaza.audiocutter.pitch.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.TimeUtils;
import com.misaza.audiocutter.pitch.di.component.PitchComponent;
import com.misaza.audiocutter.pitch.di.module.PitchModule;
import com.misaza.audiocutter.pitch.mvp.contract.PitchViewContract;
import com.misaza.audiocutter.pitch.mvp.presenter.PitchPresenter;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.audiocutter.utils.Audio.AudioUtils;
import com.misaza.baseproject.mvp.activity.BaseExtendableActivity;
import com.misaza.baseproject.widget.ProgressDialog;
import com.jess.arms.di.component.AppComponent;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.smp.soundtouchandroid.SoundStreamFileWriter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PitchActivity extends BaseExtendableActivity<PitchPresenter> implements PitchViewContract {

    @BindView(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.sb_speed)
    SeekBar sbSpeed;
    @BindView(R.id.sb_tone)
    SeekBar sbTone;

    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_tone)
    TextView tvTone;

    @BindView(R.id.tv_next)
    TextView tvNext;


    /**
     * Set from the launching intent; PitchSaveCallback later replaces its url with the saved
     * file's path before passing it on.
     */
    AudioModel audioModel;
    /**
     * True while the user drags the progress bar; timer ticks skip their update meanwhile so the
     * thumb is not pulled away from the finger.
     */
    private boolean tracking;
    /**
     * Null until initData opens it; killMyself checks for null before stopping it.
     */
    private SoundStreamAudioPlayer player;

    Disposable timerDisposable;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

        // Expects the layout built by start: a bundle under "b" holding the model under
        // "audioModel". Without it audioModel stays null and setTitle below throws.
        Bundle bundle = getIntent().getBundleExtra("b");

        if (bundle != null) {

            audioModel = (AudioModel) bundle.getSerializable("audioModel");

        }

        setTitle(audioModel.name);

        try {
            // A source that cannot be opened leaves no player, so the screen closes.
            player = new SoundStreamAudioPlayer(0, audioModel.url, 1, 1);
            // The player is a Runnable and runs on its own thread; start is then called on it to
            // begin playback.
            new Thread(player).start();
            player.start();

        } catch (IOException e) {
            e.printStackTrace();
            killMyself();
            return;
        }

        // player.getDuration() and player.getPlayedDuration() are divided by 1000 twice, which treats them as microseconds
        // turned into seconds. The seek bar works in whole seconds.
        String formatT2 = TimeUtils.formatDuration(player.getDuration() / 1000 / 1000);
        tvEndTime.setText(formatT2);
        seekBar.setMax((int) (player.getDuration() / 1000 / 1000));


        // Disposes any earlier timer so that only one is ticking.
        stopTimer();
        // take limits the timer to audioModel.duration ticks at one tick every 500 ms, so a
        // duration of 120 ends it after 60 seconds.
        Observable.interval(500L, TimeUnit.MILLISECONDS)
                .take(audioModel.duration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (!tracking) {
                            long playedSeconds = player.getPlayedDuration() / 1000 / 1000;

                            seekBar.setProgress((int) playedSeconds);
                            tvCurrentTime.setText(TimeUtils.formatDuration(playedSeconds));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing the flag lets the timer resume updating; the seek below converts whole
                // seconds back, so progress 75 seeks to 75,000,000.
                tracking = false;

                // Turns seconds back into the player's units, in long arithmetic.
                player.seekTo(seekBar.getProgress() * 1000L * 1000);
                // The label is set at once rather than waiting for the next timer tick.
                tvCurrentTime.setText(TimeUtils.formatDuration(seekBar.getProgress()));
            }
        });

        toolbarLeftImg.setOnClickListener(v -> killMyself());

        ivPlay.setOnClickListener(v -> {
            // Toggles between playing and paused and swaps the button icon to match.
            if (player.isPaused()) {
                player.start();

                ivPlay.setImageResource(2131623950);
            } else {
                player.pause();

                ivPlay.setImageResource(2131623951);
            }
        });


        sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is read as a percentage, so a progress of 150 is shown as "150%".
                String format = String.format("%d%%", seekBar.getProgress());
                tvSpeed.setText(format);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Tempo changes only on release, as progress divided by 100: 150 gives 1.5 and 50
                // gives 0.5.
                float speed = (float) (0.01 * seekBar.getProgress() );
                player.setTempo(speed);

            }
        });

        sbTone.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                tvTone.setText(String.valueOf(seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The raw progress is passed as a semitone shift, and the label shows the same
                // number.
                float pitch = seekBar.getProgress();
                if (null != player) {
                    player.setPitchSemi(pitch);
                }

                Log.e(TAG, "onStopTrackingTouch  pitch" + pitch + "%");
            }
        });

        tvNext.setOnClickListener(v -> {
            // The output keeps the source name with its extension replaced by aac and goes in the
            // app's external music folder, so saving the same name again targets the same file.
            String newName = AudioUtils.replaceExtension(audioModel.name, "aac");
            File music = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            File file = new File(music, newName);

            try {
                String path = file.getCanonicalPath();

                if (null != path) {
                    player.pause();
                    player.stop();
                    showLoading();

                    // Speed and pitch are recomputed from the bars with the same formulas the
                    // release handlers use.
                    float speed = (float) (0.01 * sbSpeed.getProgress() );
                    float pitch = sbTone.getProgress();
                    final SoundStreamFileWriter writer = new SoundStreamFileWriter(0, audioModel.url, path, speed,pitch);

                    new Thread(writer).start();

                    writer.setFileWritingListener(new PitchSaveCallback(this, path));

                    writer.start();


                }
            } catch (IOException e) {
                // An IOException from resolving the path or creating the writer lands here, and
                // the loading dialog shown before the writer is hidden again.
                e.printStackTrace();
                hideLoading();
            }


        });

        //调整初始位置
        sbSpeed.setProgress(100);
        // Setting the bars after their listeners are attached lets onProgressChanged fill in the
        // labels when the value changes; no release handler runs, so the player's tempo and pitch
        // are not touched here.
        sbTone.setProgress(0);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pitch;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's Dagger component from the app component and a module holding this
        // view, then injects this activity.
        PitchComponent.Builder builder = PitchComponent.builder();
        builder.appComponent(appComponent);
        builder.pitchModule(new PitchModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void viewClick(View v) {

    }

    private ProgressDialog loadingDialog;

    @Override
    public Context getContext() {
        return PitchActivity.this;
    }

    @Override
    public void showLoading() {

        // The dialog is created lazily, and hideLoading nulls it, so each show after a hide uses a
        // new dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {

            // Showing and dismissing go through runOnUiThread, so these methods can be called from
            // any thread, such as a writer callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.show();
                }
            });
        }
    }

    @Override
    public void hideLoading() {

        if (loadingDialog != null && loadingDialog.isShowing()) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            });
        }
    }

    /**
     * 跳转页面
     *
     * @param context
     */
    public static void start(Context context, AudioModel audioModel) {

        // Packs the model in the nested bundle that initData reads.
        Intent intent = new Intent(context, PitchActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("audioModel", audioModel);
        intent.putExtra("b", bundle);

        context.startActivity(intent);
    }


    @Override
    public void killMyself() {

        // Only an initialized player is paused and stopped; the timer is disposed either way so it
        // cannot tick after finish.
        if (player != null && player.isInitialized()) {
            player.pause();
            player.stop();
        }

        stopTimer();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and routed through killMyself, so the player and timer are released
        // just as with the toolbar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            killMyself();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void stopTimer() {
        // Nulling the handle after disposing it makes repeated calls harmless.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

}
