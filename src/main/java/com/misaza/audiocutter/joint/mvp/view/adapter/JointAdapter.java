/*
 * Binds each audio row's name, duration and waveform, and lets the user drag a left or right
 * handle image to trim that row. A touch on either handle records the row in currentModel and
 * passes to onDrag. onDrag moves the handle and shifts the waveform container's margin by the same
 * pixels, then flags the row for cutting. getTimeParts turns a handle's pixel position into
 * minutes and seconds, using the full screen width as the row's whole duration. The touch baseline
 * in startX/startY is a single pair of fields shared by every row's handles.
 */
package com.misaza.audiocutter.joint.mvp.view.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.TimeUtils;
import com.misaza.audiocutter.joint.contract.JointViewContract;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.mvp.adapter.BaseDragAdapter;
import com.misaza.baseproject.mvp.adapter.BaseViewHolder;

/**
 * 选择音乐拼接适配器
 */
public class JointAdapter extends BaseDragAdapter<AudioModel> {
    /**
     * Raw screen coordinates of the last applied touch point, so each move offset counts only from
     * the previous applied step.
     */
    private int startX,startY;
    /**
     * The row whose handle was touched last; a drag marks it as needing a cut. It is null until
     * the first touch.
     */
    AudioModel currentModel;

    public JointAdapter(JointViewContract view, int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AudioModel item) {
        TextView name = helper.getView(R.id.cutEditor);
        TextView duration = helper.getView(R.id.duration);
        ImageView waveForm = helper.getView(R.id.waveform);
        ImageView waveFormParent = helper.getView(R.id.waveform_parent);

        final ImageView leftView = helper.getView(R.id.left_drag_view);
        final ImageView rightView = helper.getView(R.id.right_drag_view);

        name.setText(item.name);
        // Duration is in milliseconds and integer division truncates, so 125900 ms is shown as 125
        // seconds.
        duration.setText(TimeUtils.formatDuration(item.duration / 1000L));
        // A recycled row drops the trim of the item it showed before; the handles follow the
        // waveform's edges.
        ConstraintLayout.LayoutParams waveformLP = (ConstraintLayout.LayoutParams) waveFormParent.getLayoutParams();
        waveformLP.leftMargin = 0;
        waveformLP.rightMargin = 0;
        waveFormParent.setLayoutParams(waveformLP);

        // Each listener captures this row's item, so the row being dragged is set in currentModel
        // before onDrag reads it.
        leftView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                currentModel = item;
                return JointAdapter.this.onDrag(v, event, true, leftView, rightView, waveFormParent);
            }
        });
        rightView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                currentModel = item;
                return JointAdapter.this.onDrag(v, event, false, leftView, rightView, waveFormParent);
            }
        });
    }

    /**
     * Returns true for every action so the handle consumes the whole gesture; returning false on
     * ACTION_DOWN would stop Android sending the following MOVE events to this view.
     */
    private boolean onDrag(View dragView, MotionEvent event, boolean isLeft, ImageView leftDragView, ImageView rightDragView, ImageView waveformView) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();

                // The offset is incremental because startX is reset after each applied move; a
                // blocked move leaves startX alone, so the offset keeps growing until a move is
                // allowed.
                int dragOffsetX = currentX - startX;

                int dragViewLeft = dragView.getLeft();
                int dragViewRight = dragView.getRight();
                int dragViewTop = dragView.getTop();
                int dragViewBottom = dragView.getBottom();

                boolean isCanDrag = false;
                if (isLeft){
                    // The left handle may move right only while its right edge is still left of
                    // the right handle's left edge, and it may always move left. For example, with
                    // left.right=300 and right.left=300, a +5 px drag is refused and a -5 px drag
                    // is applied.
                    if (leftDragView.getRight() < rightDragView.getLeft() || dragOffsetX < 0){
                        isCanDrag = true;
                    }
                }else{
                    if (rightDragView.getLeft() > leftDragView.getRight() || dragOffsetX > 0){
                        isCanDrag = true;
                    }
                }

                if (isCanDrag){
                    int newDragViewLeft = dragViewLeft + dragOffsetX;
                    int newDragViewRight = dragViewRight + dragOffsetX;

                    dragView.layout(newDragViewLeft, dragViewTop, newDragViewRight, dragViewBottom);

                    ConstraintLayout.LayoutParams waveformViewLP = (ConstraintLayout.LayoutParams) waveformView.getLayoutParams();

                    // Margins shrink the waveform container from the edge being dragged. Moving
                    // the right handle 15 px left (offset -15) raises rightMargin from 0 to 15.
                    if (isLeft) {
                        waveformViewLP.leftMargin = waveformViewLP.leftMargin + dragOffsetX;
                    }else{
                        waveformViewLP.rightMargin = waveformViewLP.rightMargin - dragOffsetX;
                    }

                    waveformView.setLayoutParams(waveformViewLP);

                    notifyCutChanged();

                    // Resetting the baseline only after an applied step is what makes the next
                    // offset relative to the handle's new position.
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();

                    // currentModel is never null here, because both touch listeners assign it
                    // before calling onDrag.
                    currentModel.isNeedCut = true;
                }

                break;
            case MotionEvent.ACTION_UP:
                event.getRawX();
                event.getRawY();
                break;
            default:
                break;
        }

        return true;
    }

    private void notifyCutChanged() {
    }

    /**
     * 根据拖动View的位置得到左边或右边对应的分和秒
     * @param model 拖动的View所在行的音频
     * @param startView 拖动的View
     * @param isLeft 是否为左边的View
     * @return [分, 秒]
     */
    public int[] getTimeParts(AudioModel model, ImageView startView, boolean isLeft){
        // The pixel-to-time scale spans the full screen width and the row's own duration.
        float cutTime = model.duration;
        //单位毫秒 -》 秒
        float timeOfOnePx = cutTime * 1.0f / ScreenUtils.getScreenWidth() / 1000;
        int cutTimeParts[] = new int[2];
        int minutePart,second;
        // Example: duration 180000 ms on a 1080 px screen gives about 0.1667 s per pixel. A left
        // handle at x=540 gives 90 s, which becomes [1, 30]. The seconds are truncated by the int
        // cast, and the right handle is measured from its right edge instead.
        if (isLeft){
            second = (int) (startView.getLeft() * timeOfOnePx);
            minutePart = second / 60;
            second = second % 60;
            cutTimeParts[0] = minutePart;
            cutTimeParts[1] = second;
        }else{
            second = (int) (startView.getRight() * timeOfOnePx);
            minutePart = second / 60;
            second = second % 60;
            cutTimeParts[0] = minutePart;
            cutTimeParts[1] = second;
        }

        return cutTimeParts;
    }
}
