/*
 * Shows one tab of the audio picker: a single-column list of local audio or product history, lets
 * the user select entries, and on the next-step button opens the editing screen matching the main
 * item type. listType and itemType travel as enum names in fragment arguments, written by
 * newInstance and parsed back in initData, which also loads the rows through the presenter and
 * builds the adapter. Selection lives in each AudioModel's isSelected flag; clicks flip it and
 * viewClick reads it back from the adapter's data. After a launch the hosting activity is
 * finished.
 */
package com.misaza.audiocutter.audiopicker.mvp.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.audiopicker.component.DaggerAudioListComponent;
import com.misaza.audiocutter.audiopicker.mvp.adapter.AudioPickerAdapter;
import com.misaza.audiocutter.audiopicker.mvp.model.AudioListTypeEnum;
import com.misaza.audiocutter.audiopicker.mvp.presenter.AudioListPresenter;
import com.misaza.audiocutter.audiopicker.module.AudioListModule;
import com.misaza.audiocutter.contract.AudioListViewContract;
import com.misaza.audiocutter.cut.mvp.view.activity.CutActivity;
import com.misaza.audiocutter.denoise.mvp.view.activity.DeNoiseActivity;
import com.misaza.audiocutter.fade.mvp.view.activity.FadeActivity;
import com.misaza.audiocutter.formatter.mvp.view.activity.FormatterActivity;
import com.misaza.audiocutter.joint.mvp.view.activity.JointActivity;
import com.misaza.audiocutter.main.mvp.model.MainItemType;
import com.misaza.audiocutter.pitch.mvp.view.activity.PitchActivity;
import com.misaza.audiocutter.speed.mvp.view.activity.SpeedActivity;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.mvp.fragment.BaseExtendableFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class AudioListFragment extends BaseExtendableFragment<AudioListPresenter> implements AudioListViewContract {

    /**
     * listType and itemType are valid only after initData parses the arguments; adapter is
     * assigned at the end of initData and is what viewClick reads.
     */
    private AudioListTypeEnum listType;
    private MainItemType itemType;
    private AudioPickerAdapter adapter;

    public AudioListFragment() {

    }

    @Override
    protected void afterViewInflate(Bundle bundle) {

    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.next_step)
    ImageView mNextStep;


    /**
     * Enum names are stored as strings under param1 and param2 and turned back with valueOf in
     * initData, so those keys must match there, and valueOf throws if a stored name no longer
     * exists.
     */
    public static AudioListFragment newInstance(AudioListTypeEnum listType, MainItemType itemType) {
        AudioListFragment fragment = new AudioListFragment();
        Bundle args = new Bundle();
        args.putString("param1", listType.name());
        args.putString("param2", itemType.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_audio_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance.
        listType = AudioListTypeEnum.valueOf(getArguments().getString("param1"));
        itemType = MainItemType.valueOf(getArguments().getString("param2"));

        mNextStep.setOnClickListener(this::viewClick);

        // Rows are loaded synchronously before the adapter exists; an empty list makes the adapter
        // show no_record_view instead.
        List<AudioModel> dataList = listType == AudioListTypeEnum.LOCAL_AUDIO ? mPresenter.getLocalAudios() : mPresenter.getMyProducts();
        AudioPickerAdapter mAdapter = new AudioPickerAdapter(R.layout.item_audio_list, dataList);
        View emptyView = getLayoutInflater().inflate(R.layout.no_record_view, null);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        // Span count 1 lays the grid out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(manager);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AudioModel> dataSource = adapter.getData();

                // AUDIO_SPLICE is multi-select; the selected count is rebuilt from the whole list
                // on every click rather than kept in a field.
                if (itemType == MainItemType.AUDIO_SPLICE) {
                    int selectCount = 0;
                    for (AudioModel item : dataSource) {
                        selectCount += item.isSelected ? 1 : 0;
                    }

                    // Example: with 9 items selected, tapping a tenth unselected item shows the
                    // toast and returns before any flag changes, while tapping one of the 9 clears
                    // it and drops the count to 8.
                    AudioModel item = dataSource.get(position);
                    // at most 9 audios can be selected; deselecting is always allowed
                    if (selectCount >= 9 && !item.isSelected) {
                        ToastUtils.showShort(R.string.audio_splice_cnt_limit);
                        return;
                    }

                    item.isSelected = !item.isSelected;

                } else {
                    // Every other type is single-select: the tapped row becomes the only selected
                    // one, so tapping an already selected row keeps it selected.
                    for (int i = 0; i < dataSource.size(); i++) {
                        AudioModel item = dataSource.get(i);

                        if (position == i) {
                            item.isSelected = true;
                        } else {
                            item.isSelected = false;
                        }
                    }
                }

                // All rows are redrawn because single-select may clear the marker on any other
                // row.
                adapter.notifyDataSetChanged();
            }
        });

        // From here on viewClick reads its rows through this field.
        adapter = mAdapter;

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void viewClick(View view) {

        if (view.getId() == R.id.next_step) {
            // Single-item types: an empty list or no selection returns before killMyself, so the
            // screen stays open.
            if (itemType != MainItemType.AUDIO_SPLICE) {
                List<AudioModel> dataList = adapter.getData();
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }

                // first selected item; nothing happens when none is selected
                AudioModel selected = null;
                for (AudioModel item : dataList) {
                    if (item.isSelected) {
                        selected = item;
                        break;
                    }
                }
                if (selected == null) {
                    return;
                }

                // Each type maps to one editing screen: ADJUST_VOLUMN opens SpeedActivity, and
                // both ADJUST_SPEED and ADJUST_TONE open PitchActivity. A type matching none of
                // these branches starts nothing but still reaches killMyself.
                if (itemType == MainItemType.TRANSFORM_FORMAT) {
                    //格式转换
                    FormatterActivity.start(getContext(), selected);
                } else if (itemType == MainItemType.AUDIO_CUT) {
                    //裁剪音频
                    CutActivity.start(getContext(), selected);
                } else if (itemType == MainItemType.ADJUST_VOLUMN) {
                    //调整音量
                    SpeedActivity.launch(getContext(), selected);
                } else if (itemType == MainItemType.ADJUST_SPEED || itemType == MainItemType.ADJUST_TONE) {
                    //调整语速、调整语调
                    PitchActivity.start(getContext(), selected);
                } else if (itemType == MainItemType.FADE_IN_OUT) {
                    //淡入淡出
                    FadeActivity.start(getContext(), selected);
                } else if (itemType == MainItemType.REDUCE_NOISE) {
                    //降噪
                    DeNoiseActivity.start(getContext(), selected);
                }

            } else {
                //音频拼接
                List<AudioModel> dataList = new ArrayList<>();
                // Selected items are collected in list order, and that order is what JointActivity
                // receives.
                List<AudioModel> models = adapter.getData();
                if (models != null && !models.isEmpty()) {
                    for (AudioModel item : models) {
                        if (item.isSelected) {
                            dataList.add(item);
                        }
                    }
                }

                // At least two selections are needed; with 0 or 1 the toast shows and the activity
                // stays open.
                if (dataList.size() <= 1) {
                    ToastUtils.showShort(R.string.audio_splice_cnt_limit_min);
                    return;
                }

                JointActivity.launch(getContext(), dataList);
            }

            // Finishes the hosting activity, not just this fragment, so going back returns past
            // the whole picker.
            killMyself();
        }
    }

    @Override
    public void killMyself() {
        // getActivity() is null once the fragment is detached, so this has to run while it is
        // attached.
        getActivity().finish();
    }

    /**
     * This injection sets mPresenter; initData dereferences mPresenter, so it has to be done
     * before initData runs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module gets this fragment as the AudioListViewContract the presenter drives.
        DaggerAudioListComponent
                .builder()
                .appComponent(appComponent)
                .audioListModule(new AudioListModule(this))
                .build()
                .inject(this);
    }


}
