/*
 * Shows the home screen: a transparent status bar, a header holding three shortcut cards and an
 * image banner, and below it a three-column grid of sectioned tool entries. initData fills the
 * grid from MainPresenter.buildSectionList and routes card, banner and grid clicks either to
 * AudioPickerActivity with a MainItemType, to the video picker, or to the files and user-center
 * screens. mPresenter comes from the Dagger component set up in setupActivityComponent, and back
 * presses go through the presenter's exit logic.
 */
package com.misaza.audiocutter.main.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.audiopicker.mvp.view.AudioPickerActivity;
import com.misaza.audiocutter.main.component.DaggerMainComponent;
import com.misaza.audiocutter.main.module.MainModule;
import com.misaza.audiocutter.main.mvp.contract.MainViewContract;
import com.misaza.audiocutter.main.mvp.adapter.MainAdapter;
import com.misaza.audiocutter.main.mvp.adapter.MainBannerAdapter;
import com.misaza.audiocutter.main.mvp.model.BannerItem;
import com.misaza.audiocutter.main.mvp.model.MainItem;
import com.misaza.audiocutter.main.mvp.model.MainItemType;
import com.misaza.audiocutter.main.mvp.model.SectionModel;
import com.misaza.audiocutter.main.mvp.presenter.MainPresenter;
import com.misaza.audiocutter.userCenter.mvp.view.MyProductActivity;
import com.misaza.audiocutter.userCenter.mvp.view.UserCenterActivity;
import com.misaza.baseproject.mvp.activity.BaseExtendableActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseExtendableActivity<MainPresenter> implements MainViewContract {

    @BindView(R.id.rv_main)
    RecyclerView mRvMain;

    /**
     * Starts MainActivity from any context with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }


    /**
     * Lets content draw under a transparent status bar, then returns the layout resource for this
     * screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        return R.layout.activity_main;
    }

    /**
     * Handles the three header cards: cut and combine open the audio picker with AUDIO_CUT or
     * AUDIO_SPLICE, video cut starts the presenter's video picker, and any other id is ignored.
     */
    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.card_cut:
                AudioPickerActivity.start(getContext(), MainItemType.AUDIO_CUT);
                break;
            case R.id.card_combine:
                AudioPickerActivity.start(getContext(), MainItemType.AUDIO_SPLICE);
                break;
            case R.id.card_video_cut:
                mPresenter.openVideoPicker();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BaseQuickAdapter<SectionModel, BaseViewHolder> adapter = new MainAdapter(R.layout.item_text_icon, R.layout.item_normal_label,
                mPresenter.buildSectionList());

        // The header is inflated without a parent and added as the adapter's header view, so it
        // scrolls with the grid above the first section.
        View layoutHead = getLayoutInflater().inflate(R.layout.layout_main_banner, null);
        layoutHead.findViewById(R.id.card_cut).setOnClickListener(this::viewClick);
        layoutHead.findViewById(R.id.card_video_cut).setOnClickListener(this::viewClick);
        layoutHead.findViewById(R.id.card_combine).setOnClickListener(this::viewClick);
        Banner banner = layoutHead.findViewById(R.id.banner_main);


        adapter.addHeaderView(layoutHead);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        mRvMain.setLayoutManager(gridLayoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rejects a position past the end of the data list before indexing into it.
                if (position >= adapter.getData().size()) {
                    return;
                }
                // Header entries hold no MainItem, so t is null for them and the click does
                // nothing.
                MainItem mainItem = ((SectionModel) adapter.getData().get(position)).t;
                if (mainItem != null) {
                    // MY_AUDIOS and MAIN_USER_CENTER open their own screens; every other type, for
                    // example ADJUST_VOLUMN, goes to AudioPickerActivity with that type.
                    if (mainItem.type == MainItemType.MY_AUDIOS) {
                        MyProductActivity.start(getContext());
                        return;
                    }
                    if(mainItem.type == MainItemType.MAIN_USER_CENTER) {
                        UserCenterActivity.start(getContext());
                        return;
                    }
                    AudioPickerActivity.start(getContext(), mainItem.type);
                }
            }
        });
        mRvMain.setAdapter(adapter);

        // Banner type codes choose the click action below, mirroring the three header cards: 1
        // opens the picker for cutting, 2 the video picker, and 3 the picker for splicing.
        List<BannerItem> list = new ArrayList<>();
        list.add(new BannerItem(1, R.drawable.banner_cut));
        list.add(new BannerItem(2, R.drawable.banner_video_cut));
        list.add(new BannerItem(3, R.drawable.banner_combine));
        banner.setAdapter(new MainBannerAdapter(list))
                .setIndicator(new CircleIndicator(getContext()))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        BannerItem bannerItem = (BannerItem) data;
                        if (bannerItem != null) {
                            // A type outside 1 to 3 matches no case, and the click is ignored.
                            switch (bannerItem.type) {
                                case 1:
                                    AudioPickerActivity.start(getContext(), MainItemType.AUDIO_CUT);
                                    break;
                                case 2:
                                    mPresenter.openVideoPicker();
                                    break;
                                case 3:
                                    AudioPickerActivity.start(getContext(), MainItemType.AUDIO_SPLICE);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Back never finishes the activity directly; the presenter either finishes it or shows the
     * exit dialog.
     */
    @Override
    public void onBackPressed() {
        mPresenter.showExitDialog();
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Returns this activity so the presenter can finish it and use it as a Context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Builds the component from the app component and a MainModule holding this view, then inject
     * fills mPresenter; initData and the click handlers use mPresenter, which is only set once
     * inject runs.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMainComponent.Builder builder = DaggerMainComponent.builder(); //如找不到该类,请编译一下项目
        builder.appComponent(appComponent);
        builder.mainModule(new MainModule(this));
        builder.build().inject(this);
    }
}
