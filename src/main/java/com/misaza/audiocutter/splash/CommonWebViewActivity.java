package com.misaza.audiocutter.splash;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.misaza.audiocutter.R;
import com.misaza.baseproject.mvp.activity.BaseExtendableActivity;
import com.misaza.baseproject.mvp.presenter.EmptyPresenter;

/**
 * A web page of the app's site: shows the "title" extra and loads the "url" extra.
 */
public class CommonWebViewActivity extends BaseExtendableActivity<EmptyPresenter> {

    /**
     * Nothing is injected for this screen; it works from its intent extras alone.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_common_web;
    }

    /**
     * Reads the "title" and "url" extras that UserCenterActivity puts. A missing title leaves the
     * heading empty.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebView page = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void viewClick(View view) {
    }
}
