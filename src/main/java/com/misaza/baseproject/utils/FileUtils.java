package com.misaza.baseproject.utils;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Where the tools write their results, and quiet closing of streams.
 */
public class FileUtils {
    /**
     * The app's download folder, created when missing; ends with a separator so callers can
     * append a file name.
     */
    public static String getDownloadPath(Context context) {
        // Returns null when external storage is unavailable, hence the fallback to an app-internal
        // folder of the same name.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static void closeCloseable(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // An IOException on close is printed and swallowed, so callers in cleanup code can close
        // several streams in a row.
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
