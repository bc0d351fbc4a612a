/*
 * Runs the app-wide startup steps: URL routing, debug logging, utility setup, Umeng pre-init,
 * AutoSize and key-value storage. The framework calls onCreate after
 * GlobalConfiguration.injectAppLifecycle has added this class. It reads Config.isOnline and
 * MyApplication.channel, so MyApplication.loadConfig must already have run.
 */
package com.misaza.audiocutter.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.misaza.audiocutter.R;
import com.misaza.baseproject.Config;
import com.jess.arms.base.delegate.AppLifecycles;
import com.umeng.commonsdk.UMConfigure;
import com.yuan.storage.KeyValueStorage;

import timber.log.Timber;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class AppInitializer implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {

        RetrofitUrlManager.getInstance().startAdvancedModel(Config.BASE_URL);
        //如果是离线模式，则直接显示日志
        if (!Config.isOnline) {
            // Timber drops its output unless a tree is planted, so FragmentLogger's output appears
            // only when not online.
            Timber.plant(new Timber.DebugTree());
            ButterKnife.setDebug(true);
        }
        Utils.init(application);
        // Casts to MyApplication. If the config file could not set the channel, its HUA_WEI
        // default is used.
        String channel = ((MyApplication) application).channel.channelName;
        String umengAppKey = application.getApplicationContext().getString(R.string.umeng_appkey);
        UMConfigure.preInit(application.getApplicationContext(),umengAppKey,channel);

        //初始化AutoSize
        configureAutoSize();

        RetrofitUrlManager.getInstance().startAdvancedModel(Config.BASE_URL);
        // Registers extra named domains, so requests tagged with one of these names go to that
        // base URL instead of BASE_URL.
        RetrofitUrlManager.getInstance().putDomain(Config.KIND_SERVER,Config.BASE_URL_KIND);
        RetrofitUrlManager.getInstance().putDomain(Config.HERO_SERVER,Config.BASE_HERO_URL);
        RetrofitUrlManager.getInstance().putDomain("adDomain",Config.AD_BASE_URL);
        //初始化键值存储
        KeyValueStorage.init(application.getApplicationContext(),"KeyValueStore");
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    /**
     * 配置 AutoSize
     */
    private void configureAutoSize() {
        // Turns on per-fragment custom adaptation, keeps dp support and adds millimetres as the
        // subunit.
        AutoSizeConfig.getInstance()
                //是否让框架支持自定义 Fragment 的适配参数
                .setCustomFragment(true)
                .getUnitsManager()
                .setSupportDP(true)
                .setSupportSubunits(Subunits.MM);


    }

}
