/*
 * Stand-in for the small external logger `util.log.Logger` that the database helper calls
 * (not served by any registry): writes each message to the Android log.
 */
package util.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
