package com.misaza.audiocutter.userCenter.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.AudioHistoryStore;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.misaza.audiocutter.feedback.contract.MyProductView;
import com.misaza.audiocutter.feedback.di.MyProductModule;
import com.misaza.audiocutter.userCenter.di.DaggerMyProductComponent;
import com.misaza.audiocutter.userCenter.mvp.adapter.MyProductAdapter;
import com.misaza.audiocutter.userCenter.mvp.presenter.MyProductPresenter;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.Constants;
import com.misaza.baseproject.mvp.activity.BaseExtendableActivity;

import java.io.File;

import gdut.bsx.share2.Share2;

/**
 * My products: the results saved from the tools; a row opens it on the result screen and its
 * share icon shares it.
 */
public class MyProductActivity extends BaseExtendableActivity<MyProductPresenter> implements MyProductView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyProductActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module wraps this activity as the MyProductView; injection fills mPresenter.
        DaggerMyProductComponent.builder()
                .setMyProductModule(new MyProductModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_product;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.main_label_my_audios);
        findViewById(R.id.iv_back).setOnClickListener(v -> killMyself());
        RecyclerView products = findViewById(R.id.rv_product);
        products.setLayoutManager(new LinearLayoutManager(this));
        // History is read once while the screen is built, so products saved while it is open do
        // not appear until it is reopened.
        MyProductAdapter adapter = new MyProductAdapter(R.layout.item_my_product, AudioHistoryStore.loadHistory());
        // Shown in place of the rows when the history is empty.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.no_record_view, null));
        // Position indexes adapter.getData(), the same list the adapter was built with, so the
        // clicked row's AudioModel is passed.
        adapter.setOnItemClickListener((a, view, position) -> CompleteActivity.start(this, adapter.getData().get(position)));
        // Fires only for the row children the adapter registers for clicks; any of them shares the
        // row's product.
        adapter.setOnItemChildClickListener((a, view, position) -> share(adapter.getData().get(position)));
        products.setAdapter(adapter);
    }

    private void share(AudioModel product) {
        // The authority is the package name plus Constants.FILE_PROVIDER_AUTHORY and must match a
        // provider in the manifest. getUriForFile throws IllegalArgumentException when the
        // authority is unknown or the file lies outside its configured paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + Constants.FILE_PROVIDER_AUTHORY, new File(product.url));
        new Share2.Builder(this)
                .setContentType("audio/*")
                .setShareFileUri(uri)
                .setTitle("分享到")
                .build()
                .shareBySystem();
    }

    @Override
    public void viewClick(View view) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public Activity getActivity() {
        // The activity serves as both Activity and Context for the presenter.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
