/*
 * Hosts the audio picker: it reads the main item type from the launching intent, asks the
 * presenter for storage permission, and when refreshView is called builds a two-page pager of
 * AudioListFragment instances for local audio and product history, both carrying the same item
 * type. Tab headers use a custom layout whose title colour and underline follow the selection
 * through tabSelectedListener. initData parses the ITEM_TYPE extra that start writes.
 */
package com.misaza.audiocutter.audiopicker.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.audiopicker.component.DaggerAudioPickerComponent;
import com.misaza.audiocutter.audiopicker.module.AudioPickerModule;
import com.misaza.audiocutter.audiopicker.mvp.model.AudioListTypeEnum;
import com.misaza.audiocutter.audiopicker.mvp.presenter.AudioPickerPresenter;
import com.misaza.audiocutter.contract.AudioPickerViewContract;
import com.misaza.audiocutter.main.mvp.model.MainItemType;
import com.misaza.baseproject.adapter.FragmentAdapter;
import com.misaza.baseproject.mvp.activity.BaseExtendableActivity;
import com.misaza.baseproject.view.ExceptionViewPagerFixed;
import com.jess.arms.di.component.AppComponent;

public class AudioPickerActivity extends BaseExtendableActivity<AudioPickerPresenter> implements AudioPickerViewContract {

    /**
     * Index of the tab shown first by refreshView; nothing in this class changes it, so the local
     * audio tab opens first.
     */
    private int selectedTab = 0;

    private MainItemType itemType;

    /**
     * The enum travels as its name string under ITEM_TYPE, which initData reads back with valueOf.
     */
    public static void start(Context context, MainItemType itemType){
        Intent intent = new Intent();
        intent.setClass(context,AudioPickerActivity.class);
        intent.putExtra("ITEM_TYPE", itemType.name());
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mBackButton;

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewpager)
    ExceptionViewPagerFixed mViewpager;

    FragmentAdapter pagerAdapter;

    /**
     * Selected look: green title, visible underline, and setSelected so any state-based drawables
     * in the tab layout can react.
     */
    private void selectTab(TextView title, View lineView) {
        title.setSelected(true);
        title.setTextColor(gColor(R.color.c_4CAF50));
        title.setTextSize(16);
        lineView.setVisibility(View.VISIBLE);
    }

    private void updateTabState(boolean isSelected, TextView title, View lineView) {
        if (isSelected) {
            selectTab(title, lineView);
        } else {
            applyUnselectedStyle(title, lineView);
        }
    }

    /**
     * Unselected look: grey title and an INVISIBLE underline, which keeps its layout space so the
     * title doesn't shift; both looks use size 16, so switching tabs changes no text size.
     */
    private void applyUnselectedStyle(TextView title, View lineView) {
        title.setTextColor(gColor(R.color.c_606266));
        title.setTextSize(16);
        lineView.setVisibility(View.INVISIBLE);
    }

    /**
     * Called from tabSelectedListener; tabs without a custom view yet are ignored.
     */
    private void onTabStateChanged(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null || tab.getCustomView() == null) return;

        TextView title = tab.getCustomView().findViewById(R.id.title);
        View lineView = tab.getCustomView().findViewById(R.id.line);

        updateTabState(isSelected, title, lineView);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText(R.string.audio_picker_title);

        mBackButton.setOnClickListener((view)->{killMyself();});

        // A missing extra makes valueOf throw a NullPointerException, so this activity should be
        // opened through start.
        itemType = MainItemType.valueOf(getIntent().getStringExtra("ITEM_TYPE"));
        mPresenter.requestPermissions();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_audio_picker;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAudioPickerComponent.builder()
                .appComponent(appComponent)
                .audioPickerModule(new AudioPickerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void refreshView() {
        // Tab count comes from the audio_picker_tabs array, while the fragment callback below
        // handles only positions 0 and 1.
        String[] titles = getResources().getStringArray(R.array.audio_picker_tabs);
        mTab.addOnTabSelectedListener(tabSelectedListener);
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), titles, new FragmentAdapter.IFragmentCallback() {
            @Override
            public Fragment getFragment(int position) {

                // Position 0 shows local audio and 1 the product history; any other position gets
                // no fragment.
                AudioListTypeEnum listType = AudioListTypeEnum.LOCAL_AUDIO;

                switch (position){
                    case 0:
                        listType = AudioListTypeEnum.LOCAL_AUDIO;
                        break;
                    case 1:
                        listType = AudioListTypeEnum.MY_PRODUCT;
                        break;
                    default:
                        return null;
                }

                return AudioListFragment.newInstance(listType, itemType);
            }
        });
        pagerAdapter.setiFragmentPrimaryCallback(new FragmentAdapter.IFragmentPrimaryCallback() {
            @Override
            public void primaryItem(int currentItem) {
            }
        });
        mViewpager.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(mViewpager);

        // Custom views are attached only after setupWithViewPager has created the tabs from the
        // pager titles, since getTabAt has no tab to return before that. The custom layout
        // replaces the default tab text, so the title is set by hand.
        for (int i=0; i<titles.length; i++){
            TabLayout.Tab tab = mTab.getTabAt(i);
            tab.setCustomView(R.layout.layout_audio_tab);
            TextView title = tab.getCustomView().findViewById(R.id.title);
            View lineView = tab.getCustomView().findViewById(R.id.line);

            // Headers are styled directly here rather than left to the listener, so they look
            // right even if no selection event follows.
            updateTabState(i == selectedTab, title, lineView);
            title.setText(pagerAdapter.getPageTitle(i));
        }

        // Moves the pager and the tab strip to selectedTab together so both show the same page.
        mViewpager.setCurrentItem(selectedTab);
        mTab.getTabAt(selectedTab).select();
    }

    /**
     * Restyles a header whenever its tab gains or loses selection; reselection needs no change.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            onTabStateChanged(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            onTabStateChanged(tab, false);
        }
    };

    @Override
    public void viewClick(View view) {

    }
}
