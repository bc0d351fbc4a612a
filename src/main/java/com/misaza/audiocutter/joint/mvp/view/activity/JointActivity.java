/*
 * Shows a reorderable list of audio items, plays them back to back, and passes trimming and
 * joining to the presenter. Playback alternates two MediaPlayer fields. One plays the current item
 * while the other is prepared with the next item and chained with setNextMediaPlayer. Each
 * completion listener advances the shared currentIndex, releases its own player and reloads it
 * with the following item. Both buttons go through joinAudios, and setRefreshing then either joins
 * the files in list order or restarts playback. showText takes a result path and opens the
 * completion screen, finishing this one.
 */
package com.misaza.audiocutter.joint.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.misaza.audiocutter.joint.component.DaggerJointComponent;
import com.misaza.audiocutter.joint.module.JointModule;
import com.misaza.audiocutter.joint.contract.JointViewContract;
import com.misaza.audiocutter.joint.mvp.presenter.JointPresenter;
import com.misaza.audiocutter.joint.mvp.view.adapter.JointAdapter;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.mvp.activity.BaseRefreshActivity;
import com.misaza.baseproject.widget.ProgressDialog;
import com.jess.arms.di.component.AppComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频拼接
 */
public class JointActivity extends BaseRefreshActivity<JointPresenter> implements JointViewContract {
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_joint)
    TextView tvJoint;

    /**
     * True while a playback run is active; it selects the play or stop icon and makes the next
     * play click stop playback instead of starting it.
     */
    boolean playing;

    /**
     * Items passed in through launch, read once in initData and handed to the presenter; the list
     * that is shown and reordered is the adapter's data.
     */
    List<AudioModel> audioModels;

    /**
     * Primary and secondary take turns: while one plays, the other holds the next item, and each
     * is null whenever it holds nothing.
     */
    MediaPlayer primaryPlayer;

    MediaPlayer secondaryPlayer;

    ProgressDialog progressDialog;

    /**
     * Index of the item most recently loaded into either player, one ahead of the item being heard
     * once two players are queued; with items A, B, C it is 1 while A plays and 2 while B plays.
     */
    int currentIndex;

    /**
     * The list goes into the extras under the key initData reads; the cast needs a Serializable
     * list such as ArrayList, or it throws ClassCastException.
     */
    public static void launch(Context context, List<AudioModel> audioModels) {
        Intent intent = new Intent(context, JointActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("audioModel", (Serializable) audioModels);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //从指定位置开始准备主播放器
    private void preparePrimary(final int index) {
        // The item is read before the null check, so index must lie inside the data list; the
        // completion listeners make sure of this by testing currentIndex + 1 < size first.
        AudioModel audioModel = (AudioModel) getRecyclerAdapter().getData().get(index);
        // An existing primary is kept as it is, so a caller must release it and set it to null
        // before loading a new item.
        if (primaryPlayer != null) return;
        primaryPlayer = new MediaPlayer();
        try {
            // A trimmed copy, when cutPath is set, takes priority over the source url; every
            // loader here makes the same choice.
            primaryPlayer.setDataSource(StringUtils.isEmpty(audioModel.cutPath) ? audioModel.url : audioModel.cutPath);
            primaryPlayer.prepare();
            // Starts at once only if the other player is idle; otherwise this player waits to be
            // started by the chain set below when the other one finishes.
            if (secondaryPlayer == null || !secondaryPlayer.isPlaying()) {
                primaryPlayer.start();
            }
            primaryPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // With A, B, C queued from index 1, the primary finishing A moves currentIndex
                    // to 2 and reloads itself with C while the secondary plays B.
                    if (currentIndex + 1 < getRecyclerAdapter().getData().size()) {
                        currentIndex++;
                        // The finished player is released, so a new one takes the next item.
                        if (primaryPlayer != null) {
                            primaryPlayer.stop();
                            primaryPlayer.release();
                            primaryPlayer = null;
                        }
                        preparePrimary(currentIndex);
                    } else {
                        //如果副播放器播放完毕，则重置状态
                        if (secondaryPlayer != null && !secondaryPlayer.isPlaying()) {
                            playing = false;
                            updatePlayButton(playing);
                        }
                    }
                }
            });
            // Returning false tells MediaPlayer that the error was not handled, so it also calls
            // the completion listener.
            primaryPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    //播放出错则停止播放

                    playing = false;
                    updatePlayButton(playing);
                    return false;
                }
            });
            // Chains this freshly prepared player after the one now playing, so the handover needs
            // no callback of its own.
            if (secondaryPlayer != null) {
                secondaryPlayer.setNextMediaPlayer(primaryPlayer);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // An item that cannot be played leaves no player behind.
            primaryPlayer.release();
            primaryPlayer = null;
        }
    }

    //准备副播放器
    private void prepareSecondary(final int index) {
        // Mirrors preparePrimary with the roles swapped; both methods read and advance the shared
        // currentIndex.
        AudioModel audioModel = (AudioModel) getRecyclerAdapter().getData().get(index);
        if (secondaryPlayer != null) return;
        secondaryPlayer = new MediaPlayer();
        try {
            secondaryPlayer.setDataSource(StringUtils.isEmpty(audioModel.cutPath) ?  audioModel.url:audioModel.cutPath);
            secondaryPlayer.prepare();
            if (primaryPlayer == null || !primaryPlayer.isPlaying()) {
                secondaryPlayer.start();
            }
            secondaryPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Continuing the A, B, C example, the secondary finishing B finds currentIndex
                    // at 2, so 2 + 1 < 3 fails and it takes the end-of-list branch.
                    if (currentIndex + 1 < getRecyclerAdapter().getData().size()) {
                        currentIndex++;
                        if (secondaryPlayer != null) {
                            secondaryPlayer.stop();
                            secondaryPlayer.release();
                            secondaryPlayer = null;
                        }
                        prepareSecondary(currentIndex);
                    } else {
                        //如果主播放器播放完毕，则重置状态
                        if (primaryPlayer != null && !primaryPlayer.isPlaying()) {
                            playing = false;
                            updatePlayButton(playing);
                        }
                    }
                }
            });
            secondaryPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    //播放出错则停止播放

                    playing = false;
                    updatePlayButton(playing);
                    return false;
                }
            });
            // Chains this player after the primary, which holds the item before this one.
            if (primaryPlayer != null) {
                primaryPlayer.setNextMediaPlayer(secondaryPlayer);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            secondaryPlayer.release();
            secondaryPlayer = null;
        }
    }

    /**
     * Toggles playback: a call while playing stops it; otherwise it rebuilds the players from the
     * first two items and starts the first.
     */
    private void startPlayback() {
        // A null data list and an empty one are both refused with a message.
        if (getRecyclerAdapter().getData() == null) {
            showMessage("音频未准备完成！");
            return;
        }
        if (getRecyclerAdapter().getData().size() == 0) {
            showMessage("没有音频文件！");
            return;
        }
        if (playing) {
            stopPlayback();
            return;
        }
        // Players left from an earlier run hold old items, so they are released first. Playback
        // always restarts from the first item. It is set to 1 below when a second item is queued.
        stopPlayback();
        currentIndex = 0;
        //准备第一段音频
        if (getRecyclerAdapter().getData().size() > 0) {
            AudioModel firstModel = (AudioModel) getRecyclerAdapter().getData().get(0);

            // The first item is set up here instead of through preparePrimary, because that method
            // would start it at once with no second player chained yet.
            primaryPlayer = new MediaPlayer();
            try {
                primaryPlayer.setDataSource(StringUtils.isEmpty(firstModel.cutPath) ? firstModel.url : firstModel.cutPath);
                primaryPlayer.prepare();

                primaryPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (currentIndex + 1 < getRecyclerAdapter().getData().size()) {
                            currentIndex++;
                            if (primaryPlayer != null) {
                                primaryPlayer.stop();
                                primaryPlayer.release();
                                primaryPlayer = null;
                            }
                            preparePrimary(currentIndex);
                        } else {
                            // Only on the last item does this branch reset the state, and only if
                            // the other player exists and is idle.
                            if (secondaryPlayer != null && !secondaryPlayer.isPlaying()) {
                                playing = false;
                                updatePlayButton(playing);
                            }
                        }
                    }
                });
                primaryPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {


                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        playing = false;
                        updatePlayButton(playing);
                        return false;
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                // A first item that cannot be played starts nothing.
                primaryPlayer.release();
                primaryPlayer = null;
                return;
            }
        }
        // currentIndex is 0 here, so this tests whether a second item exists.
        if (currentIndex + 1 < getRecyclerAdapter().getData().size()) {
            // Index 1 is read directly, which matches the test above.
            AudioModel secondModel = (AudioModel) getRecyclerAdapter().getData().get(1);

            secondaryPlayer = new MediaPlayer();
            try {
                secondaryPlayer.setDataSource(StringUtils.isEmpty(secondModel.cutPath) ? secondModel.url : secondModel.cutPath);
                secondaryPlayer.prepare();
                secondaryPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (currentIndex + 1 < getRecyclerAdapter().getData().size()) {
                            currentIndex++;
                            if (secondaryPlayer != null) {
                                secondaryPlayer.stop();
                                secondaryPlayer.release();
                                secondaryPlayer = null;
                            }
                            prepareSecondary(currentIndex);
                        } else {
                            //如果主播放器播放完毕，则重置状态
                            if (primaryPlayer != null && !primaryPlayer.isPlaying()) {
                                playing = false;
                                updatePlayButton(playing);
                            }
                        }
                    }
                });
                secondaryPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

                        playing = false;
                        updatePlayButton(playing);
                        return false;
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                secondaryPlayer.release();
                secondaryPlayer = null;
            }

            // setNextMediaPlayer requires both players to be prepared, so this runs after
            // secondaryPlayer.prepare(); a secondary player that failed is null here, and none is
            // chained.
            primaryPlayer.setNextMediaPlayer(secondaryPlayer);
            // From here on the completion listeners advance from the second item.
            currentIndex = 1;
        }
        // stopPlayback has set playing to false, so this sets it to true.
        playing = !playing;
        updatePlayButton(playing);
        // Only the first player is started; the secondary starts through the chain when the first
        // one ends.
        primaryPlayer.start();
    }

    /**
     * Behaves exactly like startPlayback, so it stops playback when a run is active.
     */
    private void restartPlayback() {
        startPlayback();
    }

    /**
     * true shows the stop icon and false shows the play icon.
     */
    private void updatePlayButton(boolean status) {
        if (status) {
            ivPlay.setImageResource(R.mipmap.icon_stop);
        } else {
            ivPlay.setImageResource(R.mipmap.icon_play);
        }
    }

    /**
     * Both players are released, playing or not, so the next start loads the current items.
     */
    private void stopPlayback() {
        playing = false;
        if (primaryPlayer != null) {
            primaryPlayer.stop();
            primaryPlayer.release();
            primaryPlayer = null;
        }
        if (secondaryPlayer != null) {
            secondaryPlayer.stop();
            secondaryPlayer.release();
            secondaryPlayer = null;
        }
        updatePlayButton(playing);
    }

    /**
     * This walks the visible child views, not the whole data list. Each child's adapter position
     * gives its data index, also when the list is scrolled.
     */
    public void joinAudios(boolean isJoin) {
        // The local list hides the field of the same name and holds only the rows marked
        // isNeedCut.
        List<AudioModel> audioModels = new ArrayList<>();
        List<Integer> starts = new ArrayList<>();
        List<Integer> ends = new ArrayList<>();
        List<Integer> indies = new ArrayList<>();
        for (int i = 0; i < getRefreshView().getChildCount(); i++) {
            // getChildAdapterPosition maps the row view back to its index in the data list.
            AudioModel audioModel = (AudioModel) getRecyclerAdapter().getData().get(getRefreshView().getChildAdapterPosition(getRefreshView().getChildAt(i)));

            if (audioModel.isNeedCut) {
                View parent = getRefreshView().getChildAt(i);
                ImageView ivStart = parent.findViewById(R.id.left_drag_view);
                ImageView ivEnd = parent.findViewById(R.id.right_drag_view);
                // The start and end handles are read separately; the first element of each pair is
                // scaled by 60 and added to the second, so {1, 30} becomes 90.
                int[] array1 = ((JointAdapter) getRecyclerAdapter()).getTimeParts(audioModel, ivStart, true);
                int[] array2 = ((JointAdapter) getRecyclerAdapter()).getTimeParts(audioModel, ivEnd, false);
                audioModels.add(audioModel);
                starts.add(array1[0] * 60 + array1[1]);
                ends.add(array2[0] * 60 + array2[1]);
                // indies records the child position i among the visible rows, not the data index.
                indies.add(i);
            }
        }
        // Joining with nothing to trim goes straight to setRefreshing(true). Playing with nothing
        // to trim toggles playback, and any item to trim stops playback first.
        if (isJoin) {
            if (audioModels.size() <= 0) {
                setRefreshing(true);
            }
        } else {
            if (audioModels.size() > 0) {
                stopPlayback();
            } else {
                restartPlayback();
            }
        }

        // The presenter is called in every case, with empty lists as well.
        mPresenter.cutAudioSegments(audioModels, starts, ends, indies, isJoin);
    }

    /**
     * Paging, pull-to-refresh and automatic loading are all turned off for this screen.
     */
    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public boolean canRefresh() {
        return false;
    }

    @Override
    public boolean isAutoLoadata() {
        return false;
    }

    @Override
    public BaseQuickAdapter<?, ? extends BaseViewHolder> createAdapterIfNoExist() {
        return new JointAdapter(this, R.layout.item_audio_joint);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (!getRecyclerAdapter().getData().isEmpty()) {
            System.out.println("ddddddddddddddddddyyylllccc" + ((AudioModel) getRecyclerAdapter().getData().get(0)).isNeedCut);
        }
        // true joins the files: one path per item in the current adapter order after any drags,
        // with the trimmed copy preferred over the url.
        if (refresh) {
            String[] paths = new String[getRecyclerAdapter().getData().size()];
            int i = 0;
            for (AudioModel audioModel : (List<AudioModel>)  getRecyclerAdapter().getData()) {
                if(!StringUtils.isEmpty(audioModel.cutPath)){
                    paths[i] =  audioModel.cutPath;

                }else{
                    paths[i] =   audioModel.url;

                }
                i++;

            }
            mPresenter.joinAudioFiles(paths);
        } else {
            // false restarts playback through the toggle in startPlayback.
            restartPlayback();
        }
    }

    @Override
    public void longClick(long position) {

    }

    @Override
    public void viewClick(View v) {
        // Both buttons go through joinAudios, and the flag chooses between joining and playing.
        if (v.getId() == R.id.iv_play) {
            joinAudios(false);
        } else if (v.getId() == R.id.tv_joint) {
            joinAudios(true);
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view for JointModule and injects
        // mPresenter, which the other methods call.
        DaggerJointComponent
                .builder()
                .appComponent(appComponent)
                .jointModule(new JointModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_joint;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the list under the key that launch sets.
        audioModels = (List<AudioModel>) getIntent().getSerializableExtra("audioModel");
        tvJoint.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        tvTip.setText("1、长按拖动可调节音频先后顺序"+'\n'+"2、拖动方块可对单个音频进行裁剪");
        // Hooks the drag callback to the draggable adapter so a long press reorders its data,
        // which is the order used for playing and joining.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback((BaseItemDraggableAdapter) getRecyclerAdapter());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(getRefreshView());
        ((BaseItemDraggableAdapter) getRecyclerAdapter()).enableDragItem(itemTouchHelper);


        ((BaseItemDraggableAdapter) getRecyclerAdapter()).setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                for (AudioModel audioModel : (List<AudioModel>)getRecyclerAdapter().getData()) {

                }

            }
        });
        // Hands the list from the intent to the presenter.
        mPresenter.setAudioList(audioModels);

        // playing is still false here, so the play icon is shown.
        updatePlayButton(playing);


        setTitle(R.string.title_audio_joint);
    }

    @Override
    public void showText(String path) {
        AudioModel model = new AudioModel();
        // The name is the text after the last '/', or the whole path when there is none, since
        // lastIndexOf then returns -1.
        model.name = path.substring(path.lastIndexOf("/") + 1);
        model.url = path;
        CompleteActivity.start(this, model);
        // killMyself releases both players before finishing.
        killMyself();
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and dropped on hide, so each show after a hide makes a new
        // one.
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
            progressDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both players whether or not they are playing, so no native player outlives
        // the activity.
        if (primaryPlayer != null) {
            primaryPlayer.stop();
            primaryPlayer.release();
            primaryPlayer = null;
        }
        if (secondaryPlayer != null) {
            secondaryPlayer.stop();
            secondaryPlayer.release();
            secondaryPlayer = null;
        }
        // Dismisses a progress dialog that is still open.
        hideLoading();
    }

    @Override
    public void killMyself() {
        // Releases both players the same way onDestroy does, then finishes the activity.
        if (primaryPlayer != null) {
            primaryPlayer.stop();
            primaryPlayer.release();
            primaryPlayer = null;
        }
        if (secondaryPlayer != null) {
            secondaryPlayer.stop();
            secondaryPlayer.release();
            secondaryPlayer = null;
        }
        finish();
    }


}
