/*
 * Stand-in for MVPArms (com.jess.arms): reaches the AppComponent from any context, shows a
 * message on the top activity and closes the app.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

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

    /** Closes every activity of the app. */
    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }

    /** Shows text to the user on the activity in front. */
    public static void snackbarText(String text) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity == null) {
            Log.w("ArmsUtils", text);
        } else {
            // Shows a Toast here, where MVPArms shows a Snackbar on the current activity.
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
