/*
 * Configures the framework for the whole app. applyOptions fills the global builder with the base
 * URL, image loader, HTTP result handler, error listener and the Gson, OkHttp and RxCache
 * settings. The inject methods register FragmentLogger, AppInitializer, ActivityLogger and
 * AdLifecycleCallbacks. Config.isOnline is read here, so MyApplication.loadConfig has to run
 * first.
 */
package com.misaza.audiocutter.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.misaza.basefram.imageloader.GlideImageLoader;
import com.misaza.baseproject.Config;
import com.misaza.baseproject.GlobalHttpHandlerImpl;
import com.misaza.baseproject.ResponseErrorListenerImpl;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 说明：全局配置
 */


public class GlobalConfiguration implements ConfigModule {

    /**
     * 配置网络请求、图片加载及错误处理
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Online builds log no HTTP traffic; otherwise the builder keeps its default log level.
        if (Config.isOnline) {
            //上线，请屏蔽http日志监听
            builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        }
        builder.baseurl(Config.BASE_URL)
                //图片加载框架
                .imageLoaderStrategy(new GlideImageLoader())
                //用来处理http响应结果
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                //用来处理请求中发生的错误
                .responseErrorListener(new ResponseErrorListenerImpl())
                //Gson 的相关配置
                .gsonConfiguration((context2, gsonBuilder) -> {
                    // Null fields are written as JSON null, and maps with non-string keys are
                    // written as arrays of key-value pairs.
                    gsonBuilder.serializeNulls();
                    gsonBuilder.enableComplexMapKeySerialization();
                })
                //Retrofit 的相关配置
                .retrofitConfiguration((context1, builder1) -> {
                })
                //OkHttp 的相关配置：读写超时及多 BaseUrl 支持
                .okhttpConfiguration((context14, centerBuilder) -> {
                    // Read and write time out after 15 seconds; the connect timeout keeps the
                    // OkHttp default.
                    centerBuilder.readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS);

                    // Adds the URL manager to this client, so the domains registered in
                    // AppInitializer can swap the base URL for each request.
                    RetrofitUrlManager.getInstance().with(centerBuilder);
                })
                //Rxcache的相关配置
                .rxCacheConfiguration(((context13, rxCacheBuilder) -> {
                    // When the loader fails, cached data is returned even if it has expired.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                }));
    }

    /**
     * 添加 Fragment 生命周期的回调
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        list.add(new FragmentLogger());
    }

    /**
     * 添加 Application 生命周期的回调
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        list.add(new AppInitializer());
    }


    /**
     * 添加activity生命周期的回调
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        list.add(new ActivityLogger());
        // Only one AdLifecycleCallbacks instance is added, and it holds the app-wide count of
        // foreground activities.
        list.add(new AdLifecycleCallbacks());
    }
}
