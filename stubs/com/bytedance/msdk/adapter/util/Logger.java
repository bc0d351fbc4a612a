/*
 * Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had: the log helper of the SDK; writes to the Android log.
 */
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
