/*
 * Stand-in for the small external logger `logging.util.Logger` that the splash presenter calls
 * (not served by any registry): writes each message to the Android log.
 */
package logging.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
