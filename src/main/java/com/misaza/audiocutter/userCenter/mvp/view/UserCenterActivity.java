package com.misaza.audiocutter.userCenter.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.splash.CommonWebViewActivity;
import com.misaza.audiocutter.userCenter.mvp.adapter.UserCenterAdapter;
import com.misaza.baseproject.Config;
import com.misaza.baseproject.mvp.activity.BaseExtendableActivity;
import com.misaza.baseproject.mvp.presenter.EmptyPresenter;

import java.util.Arrays;

/**
 * User center: feedback and the agreement, privacy and personal-information pages.
 */
public class UserCenterActivity extends BaseExtendableActivity<EmptyPresenter> {
    /**
     * Titles for rows 1 to 3, in row order; row 0 is feedback and has no page.
     */
    private static final String[] PAGES = {"useragreetment.html", "privacy.html", "thirddata.html"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserCenterActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.main_label_user_center);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The array must have PAGES.length + 1 entries in this order: feedback first, then one
        // title per page. A longer array makes PAGES[position - 1] throw
        // ArrayIndexOutOfBoundsException.
        String[] rows = getResources().getStringArray(R.array.user_center_rows);
        UserCenterAdapter adapter = new UserCenterAdapter(R.layout.item_user_center, Arrays.asList(rows));
        adapter.setOnItemClickListener((a, view, position) -> {
            // Row 0 opens feedback. Every other row opens its page, for example row 2 loads
            // Config.WEB_URL + "privacy.html" with rows[2] as the title.
            if (position == 0) {
                FeedbackActivity.start(this);
            } else {
                Intent page = new Intent(this, CommonWebViewActivity.class);
                page.putExtra("title", rows[position]);
                page.putExtra("url", Config.WEB_URL + PAGES[position - 1]);
                startActivity(page);
            }
        });
        RecyclerView list = findViewById(R.id.rv_user_center);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void viewClick(View view) {
    }
}
