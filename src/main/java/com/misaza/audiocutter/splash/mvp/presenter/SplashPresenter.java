/*
 * Drives the splash flow after the view reports policy consent. It sets up the analytics and ad
 * SDKs and asks for the phone-state permission, unless a stored flag says it was refused before.
 * It then loads the ad configuration from the model, stores the list under "adModels", and tells
 * the view whether to show a splash ad. Fields are filled by SplashPresenter_Factory after
 * construction, so no method here should run before injection finishes.
 */
package com.misaza.audiocutter.splash.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.misaza.adlib.ADApplicationInit;
import com.misaza.adlib.gdt.model.ADModel;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.app.MyApplication;
import com.misaza.audiocutter.splash.contract.SplashModelContract;
import com.misaza.audiocutter.splash.contract.SplashViewContract;
import com.misaza.baseproject.mvp.presenter.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yuan.storage.StorageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import logging.util.Logger;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SplashPresenter extends BasePresenter<SplashModelContract, SplashViewContract> {

    /**
     * Set by SplashPresenter_MembersInjector. rxPermissions and errorHandler are passed to
     * PermissionUtil, and application supplies the channel and the context.
     */
    RxPermissions rxPermissions;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public SplashPresenter(SplashModelContract model, SplashViewContract rootView) {
        super(model, rootView);
    }


    public void initAdSdk() {
        String appId = "YOUR_AD_APP_ID";
        String appName = "手机铃声精选_android";

        String placementId_splash = "YOUR_PLACEMENT_ID";

        // The channel value from MyApplication is passed as the last argument of the ad SDK init.
        // The cast requires the injected Application to be MyApplication.
        int originalId = ((MyApplication) this.application).channel.value;

        ADApplicationInit.initAdSdk(this.application, appId, appName, placementId_splash, originalId);
    }

    public void initAnalytics() {
        String channelName = ((MyApplication) this.application).channel.channelName;
        com.umeng.commonsdk.UMConfigure.setLogEnabled(false);

        // The app key is read from string resources, and the channel name from MyApplication is
        // passed as the channel argument.
        String umengAppKey = application.getApplicationContext().getString(R.string.umeng_appkey);
        com.umeng.commonsdk.UMConfigure.init(this.application.getApplicationContext()
                , umengAppKey
                , channelName
                , com.umeng.commonsdk.UMConfigure.DEVICE_TYPE_PHONE
                , ""
        );

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter no longer holds the Application or the
        // handler.
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * Config is fetched on the io scheduler and delivered on the main thread. RxLifecycleUtils.bindToLifecycle(mRootView) ties
     * the stream to the view's lifecycle.
     */
    public void loadSplashAd() {
        // 订阅模式 获取广告信息
        mModel.loadAds().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Observer<List<ADModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ADModel> adModels) {
                        Log.d(TAG, adModels.toString());

                        // Stored before the view is notified, so storage holds the list even if
                        // showing the ad fails.
                        StorageUtils.putSerializable("adModels", (Serializable) adModels);

                        // 通知 View 层显示广告
                        boolean isSplashAdOpen = false;
                        // Only the first entry whose position is "splash" is shown, and break
                        // ignores later matches. Example: positions [banner, splash, splash] show
                        // the second entry once.
                        for (ADModel adModel : adModels) {
                            if ("splash".equals(adModel.position)) {
                                isSplashAdOpen = true;
                                mRootView.showAd(true, adModel);
                                break;
                            }
                        }
                        // Reached when the list is empty or no entry has position "splash"; the
                        // view then skips the ad.
                        if (!isSplashAdOpen) {
                            mRootView.showAd(false, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged with the throwable, as an error without a message would make
                        // Log.d throw before showAd.
                        Log.d(TAG, "load ads failed", e);
                        // On any load error the view is told to skip the ad, so the splash does
                        // not wait on a failed request.
                        mRootView.showAd(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void requestPermissionsAndLoad() {
        // A stored refusal skips the permission request entirely, so the user is asked only until
        // they first deny.
        boolean permission_refused = StorageUtils.getBoolean("PERMISSION_REFUSED", false);
        if (permission_refused) {
            loadSplashAd();
            return;
        }

        // 请求权限
        PermissionUtil.RequestPermission permissionListener = new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                Logger.log("amap  onRequestPermissionSuccess");
                loadSplashAd();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissionsDenied) {
                String json = new Gson().toJson(permissionsDenied);
                Logger.log(json);
                mRootView.showMessage("未开启权限");
                // Ads also load on denial. The flag is written after loading starts, so this
                // launch is unaffected and later launches skip the request.
                loadSplashAd();
                StorageUtils.putBoolean("PERMISSION_REFUSED", true);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsNeverAskAgain) {
                mRootView.showMessage("未开启权限");
                // Same outcome as a plain denial: ads still load and the refusal is remembered.
                loadSplashAd();
                StorageUtils.putBoolean("PERMISSION_REFUSED", true);
            }
        };

        // Only READ_PHONE_STATE is requested, and each listener branch ends in loadSplashAd.
        PermissionUtil.requestPermission(
                permissionListener,
                rxPermissions,
                errorHandler
                , android.Manifest.permission.READ_PHONE_STATE

        );
    }
}
