/*
 * Stand-in for MVPArms (com.jess.arms): reaches the AppComponent from any context.
 */
package com.jess.arms.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    @NonNull
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof BaseApplication)) {
            throw new IllegalStateException("The Application must extend BaseApplication");
        }
        return ((BaseApplication) application).getAppComponent();
    }
}
