/*
 * Fetches the ad configuration list through a Retrofit service obtained from the repository
 * manager. The remote JSON is named from the package name, the installed version name and the
 * application's channel name. The application field must be injected before loadAds runs, because
 * the cast and the package lookup read it; onDestroy clears it afterwards.
 */
package com.misaza.audiocutter.splash.mvp.model;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.misaza.adlib.net.AdModelApi;
import com.misaza.adlib.gdt.model.ADModel;
import com.misaza.audiocutter.app.MyApplication;
import com.misaza.audiocutter.splash.contract.SplashModelContract;
import com.misaza.baseproject.mvp.model.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * Builds the ad config file name and hands it to AdModelApi. The gson and application fields
 * are set after construction by SplashModel_MembersInjector.
 */
public class SplashModel extends BaseModel implements SplashModelContract {
    Gson gson;
    Application application;

    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ADModel>> loadAds() {
        String jsonName = "";
        // The cast requires the injected Application to be MyApplication, since the channel is
        // read from it.
        MyApplication myApplication = (MyApplication) this.application;

        String packageName = myApplication.getPackageName();

        //拼接json文件名：包名.版本名.渠道名.json
        String versionName;
        try {
            PackageInfo packageInfo = myApplication.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            // Example: package a.b, version 1.0 and channel c give the name a.b.1.0.c.json.
            jsonName = packageName + "." + versionName + "." + myApplication.channel.channelName + ".json";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // The request is only built here; it runs when the caller subscribes.
        return mRepositoryManager.obtainRetrofitService(AdModelApi.class).fetchAdModels(jsonName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }
}
