/*
 * Stand-in for MVPArms (com.jess.arms): the Retrofit, OkHttp and RxCache configuration hooks of
 * GlobalConfigModule.
 */
package com.jess.arms.di.module;

import android.content.Context;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public interface ClientModule {
    interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
