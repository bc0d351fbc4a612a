package com.misaza.audiocutter.userCenter.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.feedback.contract.FeedbackViewContract;
import com.misaza.audiocutter.userCenter.di.DaggerFeedbackComponent;
import com.misaza.audiocutter.userCenter.mvp.presenter.FeedbackPresenter;
import com.misaza.baseproject.widget.ProgressDialog;

/**
 * Feedback: the user's text and contact are sent with the app's name; a reply closes the screen.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackViewContract {
    /**
     * Created on the first showLoading and reused after that, so repeated requests never stack
     * dialogs.
     */
    private ProgressDialog loading;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter that the submit button calls comes from this injection, with this activity
        // as its feedback view.
        DaggerFeedbackComponent.builder()
                .setFeedbackView(this)
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.feedback_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        EditText feedback = findViewById(R.id.et_feedback);
        EditText contact = findViewById(R.id.et_contact);
        // Both fields are read at click time, so empty input reaches the presenter as empty
        // strings. Any check on it is up to the presenter. The app name goes first.
        findViewById(R.id.btn_submit).setOnClickListener(v -> mPresenter.submitFeedback(
                getString(R.string.app_name), feedback.getText().toString(), contact.getText().toString()));
    }

    /** The server has the feedback. */
    @Override
    public void requestPermissions() {
        // The dialog is dismissed before finish() so it does not outlive the activity's window.
        hideLoading();
        ToastUtils.showShort(R.string.feedback_sent);
        finish();
    }

    @Override
    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing before the first showLoading, because there is no dialog yet.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }
}
