/*
 * Screen for a finished audio clip: it lets the user share it, save it locally or set it as
 * ringtone, and shows one native ad. start packs the AudioModel into a Bundle under extra "b",
 * setupActivityComponent wires the presenter through Dagger, and initData binds the title and
 * click handlers, passing the save and ringtone actions to CompletePresenter. The presenter
 * reports permission denials through showNoPermissonDialog, which offers a way to the app's system
 * settings page. The ad view is kept in a field so it can be destroyed both when a new ad replaces
 * it and when the activity ends.
 */
package com.misaza.audiocutter.complete.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.misaza.adlib.express.AdConfigUtils;
import com.misaza.adlib.express.NativeExpressAdCallback;
import com.misaza.adlib.express.NativeExpressAdLoader;
import com.misaza.audiocutter.BaseVideoPlayer.BaseVideoPlayerActivity;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.completion.di.component.DaggerCompleteComponent;
import com.misaza.audiocutter.completion.di.module.CompleteModule;
import com.misaza.audiocutter.completion.mvp.contract.CompleteView;
import com.misaza.audiocutter.complete.mvp.presenter.CompletePresenter;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.jess.arms.di.component.AppComponent;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.List;

public class CompleteActivity extends BaseVideoPlayerActivity<CompletePresenter>
        implements CompleteView, NativeExpressAdCallback {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.btnSetRingtone)
    Button mBtnSetRingtone;
    @BindView(R.id.btnSaveLocal)
    Button mSaveLocal;
    @BindView(R.id.ad_container)
    FrameLayout mAdContainer;

    private NativeExpressADView adView;
    private NativeExpressAdLoader adLoader;

    /**
     * A null model starts nothing; otherwise the model travels as a Serializable inside a nested
     * bundle, so a reader must take extra "b" first and then key "audioModel".
     */
    public static void start(Context context, AudioModel model) {
        if (model == null) {
            return;
        }
        Intent intent = new Intent(context, CompleteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("audioModel", model);
        intent.putExtra("b", bundle);
        context.startActivity(intent);
    }

    @Override
    public void viewClick(View v) {
        super.viewClick(v);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the CompleteView, which is what lets the presenter
        // cast its view to Context.
        DaggerCompleteComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(new CompleteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // audioModel is not declared in this class, so it comes from BaseVideoPlayerActivity and
        // must be non-null by the time super.initData returns.
        mTvTitle.setText(audioModel.name);
        mIvBack.setOnClickListener(v->killMyself());
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.ic_share_white_24dp);
        mIvRight.setOnClickListener(v->{
            String path = audioModel.url;
            File file = new File(path);
            // The authority is the package name plus ".provider.StoreFileProvider"; if no provider
            // with that authority exists, or the file lies outside the paths it exposes,
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider.StoreFileProvider", file);
            Share2.Builder builder = new Share2.Builder(getActivity());
            builder.setContentType("audio/*");
            builder.setShareFileUri(uri);
            builder.setTitle("分享到");
            Share2 share2 = builder.build();
            share2.shareBySystem();
        });
        mBtnSetRingtone.setOnClickListener(v->{
            // The ringtone action passes outputPath, while share and save use audioModel.url;
            // neither field is declared in this class.
            mPresenter.setAsRingtone(getContext(), outputPath, audioModel.name);
        });
        mSaveLocal.setOnClickListener(v->{
            mPresenter.saveLocal(audioModel);
        });


        // The ad unit id is looked up by the key "native_complete"; one ad is requested, and the
        // result arrives in onAdLoaded or onAdFailed on this activity.
        String posID = AdConfigUtils.getAdUnitId("native_complete");

        adLoader = new NativeExpressAdLoader(getContext(), posID, 1, this);
        adLoader.loadAd();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showNoPermissonDialog(String title, String message) {
        // The negative button only dismisses the dialog; the positive one opens this app's system
        // details page, where permissions can be granted, and then cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public void onAdLoaded(List<NativeExpressADView> adList) {
        // An earlier ad is destroyed before its reference is overwritten, so a repeated load does
        // not leave the old view undestroyed.
        if (adView != null) {
            adView.destroy();
        }
        // Only the first ad in the list is used; an empty list would throw
        // IndexOutOfBoundsException here.
        adView = adList.get(0);
        adView.render();
        // Clearing the container first keeps at most one child in it, the current ad.
        if (mAdContainer.getChildCount() > 0) {
            mAdContainer.removeAllViews();
        }
        mAdContainer.addView(adView);
    }

    @Override
    public void onAdFailed(AdError adError) {

    }

    @Override
    public void onAdClosed(NativeExpressADView nativeExpressADView) {
        // Closing removes the view from the container but leaves adView set, so onDestroy still
        // destroys it.
        mAdContainer.removeAllViews();
    }

    @Override
    public Activity getActivity() {
        // Both getActivity and getContext return this activity, which the presenter relies on when
        // it uses the view as a Context.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            //请保存adView的引用，与容器一齐释放
            adView.destroy();
        }
    }
}
