/*
 * Stand-in for MVPArms (com.jess.arms): the Gson configuration hook of GlobalConfigModule.
 */
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

public interface AppModule {
    interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
