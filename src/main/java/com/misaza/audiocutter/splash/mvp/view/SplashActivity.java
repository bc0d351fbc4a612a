/*
 * Hosts the splash screen. On creation it opens the database and shows the policy dialog; on
 * agreement, the presenter sets up the SDKs, requests permission and loads the ad config. The
 * presenter then calls showAd, which either starts a SplashAdLoader in the container or goes
 * straight to the main screen. Ad dismissal and the pause/resume pair share readyToJump, so the
 * jump waits until the activity is in the foreground. On failure, the jump waits until at least
 * delayMillis has passed since the ad started.
 */
package com.misaza.audiocutter.splash.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.misaza.adlib.core.listener.AdEventListener;
import com.misaza.adlib.gdt.model.ADModel;
import com.misaza.adlib.gdt.model.ADPlatformEnum;
import com.misaza.adlib.splash.SplashAdLoader;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.app.DbHelperUtils;
import com.misaza.audiocutter.main.mvp.view.MainActivity;
import com.misaza.audiocutter.splash.CommonWebViewActivity;
import com.misaza.audiocutter.splash.di.component.DaggerSplashComponent;
import com.misaza.audiocutter.splash.contract.SplashViewContract;
import com.misaza.audiocutter.splash.mvp.presenter.SplashPresenter;
import com.misaza.baseproject.Config;
import com.misaza.baseproject.mvp.activity.BaseExtendableActivity;
import com.misaza.policylib.PolicyManager;
import com.jess.arms.di.component.AppComponent;
import com.qq.e.comm.util.AdError;

public class SplashActivity extends BaseExtendableActivity<SplashPresenter> implements SplashViewContract, PolicyManager.PolicyListener, AdEventListener {

    /**
     * Created in showAd only when an ad is shown and null otherwise, hence the null check in
     * onDestroy.
     */
    SplashAdLoader splashAd;

    /**
     * 跳转到主页面的控制条件
     * 为 false 时只置为 true 而不跳转，为 true 时才跳转；
     * 页面 onPause 时重置为 false
     */
    public boolean readyToJump = false;
    @BindView(R.id.splash_container)
    FrameLayout container;
    @BindView(R.id.skip_view)
    TextView skipView;
    @BindView(R.id.splash_bottom_view)
    View splashBottomView;
    /**
     * Minimum time in milliseconds that the splash stays up after an ad failure, counted from
     * startTime.
     */
    private int delayMillis = 2000;
    private long startTime = 0;
    /**
     * Main-looper handler for the delayed jump. Its pending callbacks are removed in onDestroy, so
     * a finished activity does not open the main screen.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    // 为 false 时闪屏结束后不再打开主页面
    private boolean isFirstStartApp = true;


    /**
     * Two-step gate: the first call only arms readyToJump, and the second call jumps. Example: a
     * dismissal while paused sets the flag to true, and the next onResume jumps.
     */
    private void goToMainIfReady() {
        if (readyToJump) {
            goToMain();
        } else {
            readyToJump = true;
        }
    }

    /**
     * The main screen opens only when isFirstStartApp is true; the activity finishes in both
     * cases.
     */
    private void goToMain() {
        if (isFirstStartApp) {
            MainActivity.start(this);
        }
        this.killMyself();
    }

    @Override
    public void onPrivacyPolicyClick() {
        String privacyUrl = Config.WEB_URL + "privacy.html";
        Intent wIntent = new Intent(SplashActivity.this, CommonWebViewActivity.class);
        wIntent.putExtra("title", "隐私政策");
        wIntent.putExtra("url", privacyUrl);
        startActivity(wIntent);
    }

    @Override
    public void onAdDismissed(ADPlatformEnum platformEnum) {
        goToMainIfReady();
    }

    @Override
    public Context getContext() {
        return SplashActivity.this;
    }

    @Override
    public void onUserAgreementClick() {
        String agreementUrl = Config.WEB_URL + "useragreetment.html";
        Intent wIntent = new Intent(SplashActivity.this, CommonWebViewActivity.class);
        wIntent.putExtra("title", "用户协议");
        wIntent.putExtra("url", agreementUrl);
        startActivity(wIntent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String PRIVACY = "欢迎使用" + getString(R.string.app_name) + "APP！我们将通过《用户协议》、《隐私政策》以及《个人信息清单》帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。\n" +
                "\n" +
                "• 存储：用于向您提供音频存储等功能服务\n" +
                "• 设备信息：判断设备信息，保障账号安全。\n" +
                "• 您可以随时在\"设置\"中关闭这些权限，但可能会影响你的正常app体验。\n" +
                "\n" +
                "您可以通过阅读完整版用户隐私政策，了解个人信息类型与用途的对应关系等更加详尽的个人信息处理规则。\n";


        //内部在此处打开了数据库
        DbHelperUtils.openDb(this.getApplicationContext());

        //        是否签署了隐私政策
        PolicyManager.getInstance().showPolicyDialog(this, "用户协议和隐私政策概要", PRIVACY, 2131099792, this);

        // Read after the dialog is shown. The extra defaults to true, so a launch without it opens
        // the main screen when the splash ends.
        isFirstStartApp = getIntent().getBooleanExtra("isFirstStartApp", true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // Lays content out behind the status bar, which is then made transparent, so the splash
        // draws edge to edge.
        this.getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //状态栏设置成完全透明
        getWindow().setStatusBarColor(Color.TRANSPARENT);


        return R.layout.activity_splash;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onPolicyResult(boolean agree) {
        //同意：true
        //取消：false
        if (agree) {
            // Both SDKs are set up before the permission request, and every outcome of that
            // request loads the ad config and leads to showAd.
            mPresenter.initAnalytics();

            mPresenter.initAdSdk();

            mPresenter.requestPermissionsAndLoad();
        } else {
            this.killMyself();
        }
    }

    @Override
    public void onPersonalInfoListClick() {
        String personalInfoUrl = Config.WEB_URL + "thirddata.html";
        Intent wIntent = new Intent(SplashActivity.this, CommonWebViewActivity.class);
        wIntent.putExtra("title", "个人信息清单");
        wIntent.putExtra("url", personalInfoUrl);
        startActivity(wIntent);
    }

    @Override
    public void onAdFailed(ADPlatformEnum platformEnum, AdError error) {
        // Example: with delayMillis 2000, a failure 500 ms after startTime waits 1500 ms, while a
        // failure after 2500 ms jumps at once.
        long alreadyDelayMills = System.currentTimeMillis()
            - startTime;//从广告开始加载到结束或者失败已经过去的时间
        long shouldDelayMills = alreadyDelayMills > delayMillis
            ? 0
            : delayMillis - alreadyDelayMills;//闪屏至少停留 delayMillis 毫秒

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMain();
            }
        }, shouldDelayMills);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);

        if (splashAd != null) {
            splashAd.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and Home key events here; other keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disarms the gate, so a dismissal that arrives while in the background waits for the next
        // onResume.
        readyToJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A dismissal that arrived while paused left readyToJump true, so resuming jumps now.
        // Otherwise the flag is armed for the next dismissal.
        if (readyToJump) {
            goToMainIfReady();
        }
        readyToJump = true;
    }

    @Override
    public void onAdLoaded(ADPlatformEnum platformEnum, long adRequestTime) {
        splashBottomView.setVisibility(View.GONE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the splash component from the app component, with this activity as the view, then
        // injects this activity.
        DaggerSplashComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .splashView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showAd(Boolean showAd, ADModel adModel) {
        // An ad is shown only when the presenter found a splash entry with a non-empty units list;
        // otherwise the main screen opens at once.
        if (showAd && !adModel.units.isEmpty()) {
            startTime = System.currentTimeMillis();

            String appId = "YOUR_AD_APP_ID";
            String mDefaultConfiguration_splash = "YOUR_SPLASH_CODE_ID";
            String mDefaultConfiguration_banner = "YOUR_BANNER_CODE_ID";


            // The loader renders into container and reports back through this activity's
            // AdEventListener methods.
            splashAd = new SplashAdLoader(this, this, appId, mDefaultConfiguration_splash, mDefaultConfiguration_banner, container);
            splashAd.showAd();

        } else {
            goToMain();
        }
    }

    @Override
    public void viewClick(View v) {

    }

    @Override
    public void onAdSkipped(ADPlatformEnum platformEnum) {
        this.goToMain();
    }
}
