/*
 * Stand-in for MVPArms (com.jess.arms): builds one Retrofit from the global configuration
 * (base URL, OkHttp with the GlobalHttpHandler and log interceptor, Gson, RxJava2) and keeps one
 * instance of each service.
 */
package com.jess.arms.integration;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Application application;
    private final GlobalConfigModule config;
    private final Gson gson;
    /**
     * In this stub each service stays in this map for the life of the manager, unlike MVPArms,
     * which keeps services in a size-bounded LRU cache.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();
    private Retrofit retrofit;

    public RepositoryManager(Application application, GlobalConfigModule config, Gson gson) {
        this.application = application;
        this.config = config;
        this.gson = gson;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit().create(service);
            services.put(service, instance);
        }
        return service.cast(instance);
    }

    private Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS);
            if (config.globalHttpHandler != null) {
                client.addInterceptor(chain -> chain.proceed(
                        config.globalHttpHandler.onHttpRequestBefore(chain, chain.request())));
            }
            client.addNetworkInterceptor(new RequestInterceptor(config.globalHttpHandler, config.printHttpLogLevel));
            if (config.okhttpConfiguration != null) {
                config.okhttpConfiguration.configOkhttp(application, client);
            }
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(config.baseUrl)
                    .client(client.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));
            if (config.retrofitConfiguration != null) {
                config.retrofitConfiguration.configRetrofit(application, builder);
            }
            retrofit = builder.build();
        }
        return retrofit;
    }
}
