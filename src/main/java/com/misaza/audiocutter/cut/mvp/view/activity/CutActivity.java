/*
 * Lets the user pick a start and end time inside one audio clip, preview that range, and ask the
 * presenter to cut it. The clip arrives as a serialized AudioModel in the launching intent. Its
 * length in milliseconds sets the minute and second bounds and a seconds-per-pixel scale that maps
 * the whole clip onto the screen width. Four up/down spinners and two draggable handles both edit
 * the same start and end fields, and each edit moves the other control to match. The play button
 * flips isPlaying, and setPlayState and updatePlayback then seek to the cut start and run a
 * one-second Rx countdown that stops playback at the end time. A successful cut swaps in the new
 * file path and opens the completion screen.
 */
package com.misaza.audiocutter.cut.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.cutting.di.component.DaggerCutComponent;
import com.misaza.audiocutter.cut.di.module.CutModule;
import com.misaza.audiocutter.cut.mvp.contract.CutViewContract;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.misaza.audiocutter.cut.mvp.presenter.CutPresenter;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.mvp.activity.BaseExtendableActivity;
import com.misaza.baseproject.widget.ProgressDialog;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Start and end are kept as separate minute and second ints; the spinner handlers keep the start
 * before the end and the end within the clip length, and dragging rewrites them from the handle
 * positions.
 */
public class CutActivity extends BaseExtendableActivity<CutPresenter> implements CutViewContract {
    /**
     * 剪切 的开始分钟开始
     */
    private int startMinute = 0;
    /**
     * 剪切的开始秒数
     */
    private int startSecond = 0;
    /**
     * Each of the four included layouts holds an EditText with id ed plus up and down arrows; in
     * order they edit start minute, start second, end minute and end second, and initCutControls
     * resolves them.
     */
    @BindView(R.id.in_clude_cl1)
    View inCludeCl1;
    @BindView(R.id.in_clude_cl2)
    View inCludeCl2;
    @BindView(R.id.in_clude_cl3)
    View inCludeCl3;
    @BindView(R.id.in_clude_cl4)
    View inCludeCl4;
    /**
     * 开始分钟
     */
    EditText startMinuteEdit;
    /**
     * 开始增加分钟
     */
    ImageView startMinuteUp;
    /**
     * 开始减小分钟
     */
    ImageView startMinuteDown;
    /**
     * 开始秒
     */
    EditText startSecondEdit;
    ImageView startSecondUp;
    ImageView startSecondDown;
    EditText endMinuteEdit;
    ImageView endMinuteUp;
    ImageView endMinuteDown;
    EditText endSecondEdit;
    ImageView endSecondUp;
    ImageView endSecondDown;
    /**
     * 结束分钟
     */
    private int endMinute;
    /**
     * 结束秒
     */
    private int endSecond;
    /**
     * 最大时间 分钟 秒
     */
    private int maxMinute, maxSecond;
    /**
     * Whole seconds of the clip, with any fraction dropped by the integer division.
     */
    private int durationSeconds;
    /**
     * Seconds of audio per screen pixel, for example 200 s over a 1000 px screen gives 0.2;
     * positions divide by it and drags multiply by it.
     */
    private float secondsPerPixel = 0f;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_play)
    ImageView ivPlay;//播放 暂停
    @BindView(R.id.iv_cut_audio_cover)
    ImageView ivCutAudioCover;

    @BindView(R.id.iv_cut_touch_left)
    ImageView ivCutTouchLeft;
    @BindView(R.id.iv_cut_touch_right)
    ImageView ivCutTouchRight;//握把

    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.iv_cut_audio)
    ImageView ivCutAudio;//剪切
    @BindView(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;//关闭
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;//返回
    @BindView(R.id.tv_name)
    TextView tvName;

    ProgressDialog progressDialog;
    /**
     * Also used to turn the right handle's x into the cover's right margin.
     */
    int screenWidth;//屏幕的宽度
    //------------------------------格式化时间------------------------
    private String formatTwoDigits(int number) {
        // Pads only values below ten, so 5 becomes "05" and 12 stays "12".
        return (number < 10 ? "0" + number : number) + "";
    }

    /**
     * Raw screen X of the previous touch event; each ACTION_MOVE takes its drag delta from this.
     */
    private int lastTouchX;
    private int lastTouchY;

    private void initDurations() {
        // The duration is treated as milliseconds, so 185500 gives 185 seconds, maxMinute 3 and
        // maxSecond 5 (185500 % 60000 = 5500, then 5500 / 1000 = 5).
        int duration = (int) audioModel.duration;
        durationSeconds = duration / 1000;//这个 持续时间 的 秒
        maxMinute = (duration / 60) / 1000;//70000/60/1000
        maxSecond = (duration % (60 * 1000)) / 1000;// 70000%60*1000/1000 = 10000/1000;= 10s
        // The end starts at the full length, so the whole clip is selected at first.
        endMinute = maxMinute;
        endSecond = maxSecond;
        screenWidth = ScreenUtils.getScreenWidth();
        secondsPerPixel = durationSeconds * 1.0f / screenWidth;
    }

    /**
     * Each of the eight listeners checks its bound, updates the fields, places its handle from the
     * new time, rewrites both edits on its side, and calls seekToCutStart so a running preview
     * restarts from the new start.
     */
    private void initCutControls() {
        //第一个框
        startMinuteEdit = inCludeCl1.findViewById(R.id.ed);
        startMinuteUp = inCludeCl1.findViewById(R.id.iv_up);
        startMinuteDown = inCludeCl1.findViewById(R.id.iv_down);
        //第二个  秒
        startSecondEdit = inCludeCl2.findViewById(R.id.ed);
        startSecondUp = inCludeCl2.findViewById(R.id.iv_up);
        startSecondDown = inCludeCl2.findViewById(R.id.iv_down);
        //第三个---------------
        endMinuteEdit = inCludeCl3.findViewById(R.id.ed);
        endMinuteUp = inCludeCl3.findViewById(R.id.iv_up);
        endMinuteDown = inCludeCl3.findViewById(R.id.iv_down);
        //第四个--------------------
        endSecondEdit = inCludeCl4.findViewById(R.id.ed);
        endSecondUp = inCludeCl4.findViewById(R.id.iv_up);
        endSecondDown = inCludeCl4.findViewById(R.id.iv_down);
        //----------------------------start分钟数---------------------
        startMinuteUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects a start minute past the end minute, or one equal to it while the start
                // second already reaches the end second; for example, start 1:45 with end 2:30
                // would become 2:45, so it is refused.
                if ((startMinute + 1) > endMinute) {
                    showMessage("开始时间大于结束时间");
                    return;
                }
                if ((startMinute + 1 == endMinute) && (startSecond >= endSecond)) {
                    showMessage("开始时间大于结束时间");
                    return;
                }
                startMinute = startMinute + 1;
                //设置 图标的view 的左边
                layoutLeftHandle(true);
                startMinuteEdit.setText(formatTwoDigits(startMinute));
                startSecondEdit.setText(formatTwoDigits(startSecond));
                seekToCutStart();
            }
        });
        startMinuteDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the minute goes down here; the second keeps its value.
                if ((startMinute - 1) < 0) {
                    showMessage("开始时间不能小于0");
                    return;
                }
                startMinute = startMinute - 1;
                layoutLeftHandle(false);
                startMinuteEdit.setText(formatTwoDigits(startMinute));
                startSecondEdit.setText(formatTwoDigits(startSecond));
                seekToCutStart();
            }
        });
        //---------------------start 秒数------------
        startSecondUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carry case: 59 seconds rolls over to 0 with one more minute, so a start of 0:59
                // against an end of 1:00 is refused.
                if (startSecond == 59) {
                    //清零 分+1
                    if ((startMinute + 1) > endMinute) {
                        showMessage("开始时间大于结束时间");
                        return;
                    }
                    if ((startMinute + 1) == endMinute && (endSecond == 0)) {
                        showMessage("开始时间大于结束时间");
                        return;
                    }
                    startSecond = 0;
                    startMinute = startMinute + 1;
                } else {
                    // Within the same minute, only the seconds can decide the order.
                    if (startMinute == endMinute && ((startSecond + 1) > endSecond)) {
                        showMessage("开始时间大于结束时间");
                        return;
                    }
                    startSecond = startSecond + 1;
                }
                layoutLeftHandle(true);
                startMinuteEdit.setText(formatTwoDigits(startMinute));
                startSecondEdit.setText(formatTwoDigits(startSecond));
                seekToCutStart();
            }
        });
        startSecondDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Borrow case: 0 seconds becomes 59 with one minute less, refused only at 0:00.
                if (startSecond == 0) {
                    if ((startMinute == 0) && (startSecond == 0)) {
                        showMessage("开始时间不能小于0");
                        return;
                    }
                    startSecond = 59;
                    startMinute = startMinute - 1;
                } else {
                    startSecond = startSecond - 1;
                }
                layoutLeftHandle(false);
                startMinuteEdit.setText(formatTwoDigits(startMinute));
                startSecondEdit.setText(formatTwoDigits(startSecond));
                seekToCutStart();
            }
        });
        ////////////////////////////end分钟数啊/////////////////////////////
        endMinuteUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end minute may not go past the clip's last whole minute.
                if ((endMinute + 1) > maxMinute) {
                    showMessage("结束时间不能大于最大时间");
                    return;
                }
                if ((endMinute + 1 == maxMinute) && (endSecond > maxSecond)) {
                    showMessage("结束时间不能大于最大时间");
                    return;
                }
                endMinute = endMinute + 1;
                layoutRightHandle(true);
                endMinuteEdit.setText(formatTwoDigits(endMinute));
                endSecondEdit.setText(formatTwoDigits(endSecond));
                seekToCutStart();
            }
        });
        endMinuteDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end may not drop below zero or below the start minute, and when it lands on
                // the start minute, its second must still be greater than the start second.
                if (endMinute == 0) {
                    showMessage("结束时间不能小于0");
                    return;
                }
                if ((endMinute - 1 < startMinute)) {
                    showMessage("结束时间不小于开始时间");
                    return;
                }
                if (endMinute - 1 == startMinute && endSecond <= startSecond) {
                    showMessage("结束时间不小于开始时间");
                    return;
                }
                endMinute = endMinute - 1;
                layoutRightHandle(false);
                endMinuteEdit.setText(formatTwoDigits(endMinute));
                endSecondEdit.setText(formatTwoDigits(endSecond));
                seekToCutStart();
            }
        });
        //-------------------------------------end秒数--------------------
        endSecondUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rolling 59 over to the next minute is allowed only while that minute stays
                // within maxMinute.
                if (endSecond == 59) {
                    if ((endMinute + 1) > maxMinute) {
                        showMessage("结束时间不能大于最大时间");
                        return;
                    }
                    endSecond = 0;
                    endMinute = endMinute + 1;
                } else {
                    // In the last minute, the seconds are capped at maxSecond.
                    if ((endMinute == maxMinute) && (endSecond + 1 > maxSecond)) {
                        showMessage("结束时间不能大于最大时间");
                        return;
                    }
                    endSecond = endSecond + 1;
                }

                layoutRightHandle(true);
                endMinuteEdit.setText(formatTwoDigits(endMinute));
                endSecondEdit.setText(formatTwoDigits(endSecond));
                seekToCutStart();
            }
        });
        endSecondDown.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Borrowing from the minute sets the second to 59, provided the minute stays at
                // least zero and at least the start minute.
                if (endSecond == 0) {
                    if (endMinute - 1 < 0) {
                        showMessage("结束时间不为0");
                        return;
                    }
                    if (endMinute - 1 < startMinute) {
                        showMessage("结束时间不小于开始时间");
                        return;
                    }
                    endMinute = endMinute - 1;
                    endSecond = 59;
                } else {
                    // In the start's minute, the end must stay more than one second after the
                    // start before it can go down.
                    if (endMinute == startMinute && (endSecond - 1 <= startSecond)) {
                        showMessage("结束时间不小于开始时间");
                        return;
                    }
                    endSecond = endSecond - 1;
                }
                layoutRightHandle(false);
                endMinuteEdit.setText(formatTwoDigits(endMinute));
                endSecondEdit.setText(formatTwoDigits(endSecond));
                seekToCutStart();
            }
        });
    }

    /**
     * Creates the player only once; it prepares asynchronously and isPrepared turns true in the
     * callback. A source that cannot be set closes the screen.
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();//创建媒体播放器
            try {
                // Any exception from setting the source or starting preparation lands in the catch
                // below and closes the screen.
                mediaPlayer.setDataSource(audioModel.url);
                mediaPlayer.prepareAsync();//准备异步
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //准备回调

                        isPrepared = true;
                    }
                });
                // At the end of the file, the countdown is cancelled and the icon is reset;
                // updatePlayback then finds the player stopped and does nothing more.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        disposeTimer();
                        isPlaying = false;
                        resumeOffset = 0;
                        setPlayState(isPlaying);
                    }
                });
                // Every completed seek marks playback as on. After seekToCutStart has paused the
                // player, this goes back into updatePlayback, which starts a fresh countdown,
                // seeks to the start again and starts the player.
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        resumeOffset = 0;
                        isPlaying = true;
                        setPlayState(isPlaying);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }
    //================程序入口==================================

    public static void start(Context context, AudioModel audioModel) {
        // The model is wrapped in a bundle stored under "b" with the key "audioModel"; initData
        // reads it back from the same keys.
        Intent intent = new Intent(context, CutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("audioModel", audioModel);//可序列化类
        intent.putExtra("b", bundle);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id that the base activity inflates before the BindView fields are bound.
        return R.layout.archloud_activity_cut;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // Needs the bundle from start(); without it, audioModel stays null and the first use of
        // audioModel.duration in initDurations fails.
        Bundle bundle = getIntent().getBundleExtra("b");
        if (bundle != null) {
            audioModel = (AudioModel) bundle.getSerializable("audioModel");
        }
        //几个初始化处理方式
        initCutControls();
        initDurations();
        initMediaPlayer();
        // isPlaying is still false, so this only shows the play icon; updatePlayback finds nothing
        // playing to pause.
        setPlayState(isPlaying);
        tvName.setText(audioModel.name);
        tvTime.setText(formatTwoDigits(maxMinute) + ":" + formatTwoDigits(maxSecond));
        startMinuteEdit.setText(formatTwoDigits(startMinute));
        startSecondEdit.setText(formatTwoDigits(startSecond));
        endMinuteEdit.setText(formatTwoDigits(endMinute));
        endSecondEdit.setText(formatTwoDigits(endSecond));
        //主要用来处理 两个滑动的操作
        ivCutTouchLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isLeftHandle = true;
                return onHandleTouch(v, event);
            }
        });
        ivCutTouchRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isLeftHandle = false;
                return onHandleTouch(v, event);
            }
        });
    }

    //从新规划 显示好位置---------------------------------
    private int startMinutePosition() {
        // Converts the start in seconds to an x pixel position, for example 30 s at 0.2 s/px gives
        // 150, then clamps it so the left handle's right edge stays left of the right handle.
        int startPosition = (int) ((startMinute * 60 + startSecond) / secondsPerPixel);
        //同时 这个向左走 不应该 大于 红色图标的位置
        int rightLeft = ivCutTouchRight.getLeft();
        if((startPosition+ivCutTouchLeft.getWidth())>=rightLeft){
            startPosition = rightLeft-ivCutTouchLeft.getWidth();
        }
        return startPosition;
    }
    private int endMinutePosition() {
        // Gives the right handle's right-edge x, pushed right if needed so the handle sits past
        // the left handle's right edge.
        int endPosition = (int) ((endMinute * 60 + endSecond) / secondsPerPixel);
        int leftRight = ivCutTouchLeft.getLeft()+ ivCutTouchLeft.getWidth();
        if((endPosition - ivCutTouchRight.getWidth())<leftRight){
            endPosition = leftRight+ivCutTouchRight.getWidth();
        }

        return endPosition;
    }

    private void layoutLeftHandle(boolean isPlus) {
        int startPosition = startMinutePosition();
        // layout() moves the handle directly, and the cover's left margin follows so the
        // highlighted range begins at the handle.
        ivCutTouchLeft.layout(startPosition, ivCutTouchLeft.getTop(),
                startPosition + ivCutTouchLeft.getWidth(),
                ivCutTouchLeft.getBottom());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCutAudioCover.getLayoutParams();
        layoutParams.leftMargin = startPosition;
        ivCutAudioCover.setLayoutParams(layoutParams);
    }

    private void layoutRightHandle(boolean isPlus) {
        int endPosition = endMinutePosition();
        ivCutTouchRight.layout(endPosition - ivCutTouchRight.getWidth(), ivCutTouchRight.getTop(),
                endPosition, ivCutTouchRight.getBottom());

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCutAudioCover.getLayoutParams();
        // The margin is measured from the screen's right edge, for example 1000 - 810 = 190.
        layoutParams.rightMargin = screenWidth - endPosition;
        ivCutAudioCover.setLayoutParams(layoutParams);

    }
    //开始结束移动
    private boolean onHandleTouch(View v, MotionEvent event) {
        // ACTION_DOWN only records the touch point at the bottom. ACTION_MOVE shifts the handle
        // and the cover and recomputes the time. ACTION_UP seeks and returns early, and other
        // actions are consumed without changes.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;

            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view itself moves, which would shift
                // any coordinates measured relative to it.
                int x = (int) event.getRawX();//主要是这个x 在动态 往右 达到的极限
                int y = (int) event.getRawY();
                //移动事件
                int dx = x - lastTouchX;
                int l = v.getLeft();
                int r = v.getRight();
                int t = v.getTop();
                int b = v.getBottom();
                //左侧来的事件 右侧足够也能移动 不能大于
                if (isLeftHandle) {
                    // Once the handles touch, a move toward the other handle is consumed and
                    // ignored, while a move away still goes through.
                    if (ivCutTouchLeft.getRight() >= ivCutTouchRight.getLeft()) {
                        if (dx >= 0) {//右走
                            return true;
                        }
                    }
                } else {//右侧小于等于左侧
                    if (ivCutTouchRight.getLeft() <= ivCutTouchLeft.getRight()) {
                        if (dx <= 0) {
                            return true;
                        }
                    }
                }
                //可以滑动
                v.layout(l + dx, t, r + dx, b);
                //中间显示-----------
                ConstraintLayout.LayoutParams layoutParams;
                if (isLeftHandle) {
                    layoutParams = (ConstraintLayout.LayoutParams) ivCutAudioCover.getLayoutParams();
                    // A left drag adds dx to the left margin, while a right drag subtracts it from
                    // the right margin, since that margin grows toward the left.
                    layoutParams.leftMargin = layoutParams.leftMargin + dx;
                } else {
                    layoutParams = (ConstraintLayout.LayoutParams) ivCutAudioCover.getLayoutParams();
                    layoutParams.rightMargin = layoutParams.rightMargin - dx;
                }
                ivCutAudioCover.setLayoutParams(layoutParams);
                // The edits are updated live during the drag, while the seek waits for the finger
                // to lift.
                syncTimeFromHandles();

                break;
            case MotionEvent.ACTION_UP:
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                // A single seek on release avoids restarting the preview on every move event.
                seekToCutStart();
                return true;
            default:
                return true;
        }

        // Saving the point after DOWN and MOVE makes each dx relative to the previous event rather
        // than to the start of the gesture.
        lastTouchX = (int) event.getRawX();
        lastTouchY = (int) event.getRawY();

        return true;
    }

    /**
     * Turns a handle edge back into seconds by multiplying by secondsPerPixel; for example, a
     * right edge at 450 px with 0.2 s/px gives 90 s, shown as 01:30.
     */
    private void syncTimeFromHandles() {
        int positionTime;
        if (isLeftHandle) {//左侧 偏移量 * 每秒之间

            positionTime = (int) (ivCutTouchLeft.getLeft() * secondsPerPixel);
            // The left edge can pass the screen start during a drag, so the start is kept at 0.
            if (positionTime < 0) {
                positionTime = 0;
            }
            startMinute = positionTime / 60;
            startSecond = positionTime % 60;
            startMinuteEdit.setText(formatTwoDigits(startMinute));
            startSecondEdit.setText(formatTwoDigits(startSecond));
        } else {//右侧
            positionTime = (int) (ivCutTouchRight.getRight() * secondsPerPixel);
            // Keeps the end from passing the clip length when the right handle is dragged past the
            // screen's right edge.
            if (positionTime > (maxMinute * 60 + maxSecond)) {//持续时间
                positionTime = maxMinute * 60 + maxSecond;
            }
            endMinute = positionTime / 60;
            endSecond = positionTime % 60;
            endMinuteEdit.setText(formatTwoDigits(endMinute));
            endSecondEdit.setText(formatTwoDigits(endSecond));
        }

    }

    /**
     * Offset in seconds that updatePlayback subtracts from the end when sizing the countdown, when
     * it is not zero.
     */
    private int resumeOffset = 0;

    /**
     * Cancels the countdown and, only while playing, pauses and seeks to the cut start in
     * milliseconds; the seek-complete listener then resumes playback. When paused, nothing is
     * seeked here: the next play starts from the cut start.
     */
    private void seekToCutStart() {

        if (mediaPlayer != null) {
            disposeTimer();//释放
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // seekTo takes milliseconds, so a start of 1:30 becomes 90000.
                mediaPlayer.seekTo((startMinute * 60 + startSecond) * 1000);
            }

        }
    }

    /**
     * The icon is switched first, then updatePlayback brings the player in line with the same
     * flag.
     */
    private void setPlayState(boolean playing) {
        if (playing) {
            ivPlay.setImageResource(R.mipmap.archloud_pause);
        } else {
            ivPlay.setImageResource(R.mipmap.archloud_play);
        }
        updatePlayback();
    }

    //真正 进入计算时间的地方============
    private int countdownSeconds = 0;
    /**
     * Handle for the running countdown; disposeTimer cancels it and clears it.
     */
    Disposable tickDisposable;

    /**
     * Acts only on a mismatch: it starts when the flag says playing but the player is idle, and
     * pauses when the flag says stopped but the player is running.
     */
    private void updatePlayback() {
        if (isPlaying) {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                // resumeOffset is only ever set to 0 here, so playback starts at the cut start and
                // the countdown covers end minus start in seconds, e.g. 1:30 to 2:00 gives 30.
                if (resumeOffset == 0) {
                    startCountdown((endMinute * 60 + endSecond) - (startMinute * 60 + startSecond));
                    mediaPlayer.seekTo((startMinute * 60 + startSecond) * 1000);
                } else {
                    startCountdown((endMinute * 60 + endSecond) - resumeOffset);
                }
                mediaPlayer.start();
            }
        } else {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                disposeTimer();
            }
        }
    }

    /**
     * Clearing the field after disposing turns repeated calls into no-ops.
     */
    private void disposeTimer() {
        if (tickDisposable != null && !tickDisposable.isDisposed()) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
    }


    private void startCountdown(int seconds) {
        countdownSeconds = seconds;
        disposeTimer();
        // interval emits 0, 1, 2 and so on, one per second, and take limits the run to the given
        // count; with a count of 0 nothing is emitted, so only file completion ends playback.
        Observable.interval(1, TimeUnit.SECONDS)//定时 1.停止在结束 地方
                .take(countdownSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe, so the handle is stored before the
                        // first tick and disposeTimer can cancel it.
                        tickDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The index counts from 0, so index n-1 arrives about n seconds after
                        // start, near the end time, and turning isPlaying off pauses the player.
                        if (aLong == (countdownSeconds - 1)) {
                            isPlaying = false;
                            setPlayState(isPlaying);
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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a CutModule bound to this view and injects this
        // activity's dependencies.
        DaggerCutComponent.builder()
                .appComponent(appComponent)
                .module(new CutModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and shown only if it is not already showing.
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
            // The dialog is dropped after dismissing, so the next showLoading creates a new one.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void killMyself() {
        // Stops the player before finishing; onDestroy then releases it.
        mediaPlayer.stop();
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @OnClick({R.id.iv_play, R.id.iv_cut})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // The player can only start once asynchronous preparation has finished.
                if (!isPrepared) {
                    break;
                }
                isPlaying = !isPlaying;
                setPlayState(isPlaying);
                break;
            case R.id.iv_cut:
                //执行 一剪切换算
                mPresenter.cut(audioModel.name, audioModel.url, startMinute * 60 + startSecond, endMinute * 60 + endSecond);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled first so no later tick changes the play state, then the
        // player is stopped, released and set to null so the null checks elsewhere skip it.
        super.onDestroy();
        disposeTimer();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        hideLoading();
    }

    @Override
    public void viewClick(View view) {

    }


    /**
     * These flags and the player are shared by the player listeners, the countdown and the click
     * handlers, and isPrepared turns true only in onPrepared.
     */
    MediaPlayer mediaPlayer;
    boolean isPlaying;
    boolean isPrepared;
    boolean isLeftHandle;//当前拖动的是否为左侧握把
    private AudioModel audioModel;

    @Override
    public void onCutSuccess(String pathUrl) {
        audioModel.url = pathUrl;
        CompleteActivity.start(getContext(), audioModel);
        killMyself();
    }
}
