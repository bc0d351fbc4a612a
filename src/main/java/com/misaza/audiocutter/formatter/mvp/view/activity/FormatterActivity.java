/*
 * Lets the user pick one output format from a three-column grid and convert the current audio to
 * it. The format list comes from the presenter, the click handler keeps exactly one item selected,
 * and the confirm button reads that selection and starts the background conversion. When the
 * presenter reports success, the new file path replaces the audio model's url, the completion
 * screen opens and this screen closes.
 */
package com.misaza.audiocutter.formatter.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.audiocutter.BaseVideoPlayer.BaseVideoPlayerActivity;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.misaza.audiocutter.formatter.di.component.FormatterComponentImpl;
import com.misaza.audiocutter.formatter.di.module.FormatterModule;
import com.misaza.audiocutter.formatter.mvp.adapter.FormatterAdapter;
import com.misaza.audiocutter.formatter.mvp.contract.FormatterViewContract;
import com.misaza.audiocutter.formatter.mvp.model.FormatEnum;
import com.misaza.audiocutter.formatter.mvp.model.FormatItem;
import com.misaza.audiocutter.formatter.mvp.presenter.FormatterPresenter;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * 音频格式转换
 */
public class FormatterActivity extends BaseVideoPlayerActivity<FormatterPresenter> implements FormatterViewContract {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv_format)
    RecyclerView mRvFormat;

    private FormatterAdapter adapter;

    /**
     * A null model starts nothing; otherwise the model travels serialized under the key audioModel
     * inside a bundle stored as the extra b.
     */
    public static void start(Context context, AudioModel audioModel) {
        if (audioModel == null)
            return;
        Intent intent = new Intent();
        intent.setClass(context, FormatterActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("audioModel", audioModel);
        intent.putExtra("b", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onFormatComplete(String output) {
        // The converted file's path overwrites url, so the completion screen receives the new file
        // while name stays unchanged.
        audioModel.url = output;
        CompleteActivity.start(getContext(), audioModel);
        killMyself();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_formatter;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mTvTitle.setText(audioModel.name);

        mIvBack.setOnClickListener(v -> killMyself());

        // Three columns lay out the eight formats as rows of 3, 3 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mRvFormat.setLayoutManager(layoutManager);
        FormatterAdapter adapter = new FormatterAdapter(R.layout.item_format, mPresenter.buildFormatItems());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FormatItem> formatItems = adapter.getData();
                // Sets selected on the tapped row and clears it on every other row; for example,
                // tapping position 2 turns mp3 off and wav on, leaving exactly one item selected.
                for (int i = 0; i < formatItems.size(); i++) {
                    if (position == i) {
                        formatItems.get(i).selected = true;
                    } else {
                        formatItems.get(i).selected = false;
                    }
                }
                // All rows are redrawn because both the old and the new selection need restyling.
                adapter.notifyDataSetChanged();
            }
        });
        mRvFormat.setAdapter(adapter);
        // The adapter is kept in the field because viewClick reads the selection from it later.
        this.adapter = adapter;
    }

    @Override
    public void viewClick(View view) {
        super.viewClick(view);
        switch (view.getId()) {
            case R.id.btn_confirm:
                // mp3 is the fallback if no item is marked selected.
                FormatEnum selectedFormat = FormatEnum.mp3;
                for (FormatItem formatItem : adapter.getData()) {
                    if (formatItem.selected) {
                        selectedFormat = formatItem.format;
                    }
                }
                // Returns at once; the result arrives later through onFormatComplete or a failure
                // toast.
                mPresenter.convertAudio(getContext(), audioModel.url, audioModel.name, selectedFormat);
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FormatterComponentImpl.builder()
                .appComponent(appComponent)
                .formatterModule(new FormatterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which convertAudio receives and uses for
        // getExternalFilesDir.
        return this;
    }
}
