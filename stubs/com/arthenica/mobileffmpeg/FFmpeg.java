/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), which is built for Android devices
 * only: runs this machine's ffmpeg with the same arguments and returns its exit code.
 */
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    private static final String TAG = "mobile-ffmpeg";
    private static final String EXECUTABLE = System.getProperty("ffmpeg.path", "ffmpeg");

    public static int execute(String command) {
        return execute(parseArguments(command));
    }

    public static int execute(String[] arguments) {
        // This stub puts -nostdin and -hide_banner ahead of the caller's arguments. The library
        // runs its built-in ffmpeg with only the given arguments.
        List<String> command = new ArrayList<>(Arrays.asList(EXECUTABLE, "-nostdin", "-hide_banner"));
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = output.readLine()) != null) {
                    Log.d(TAG, line);
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            Log.e(TAG, "cannot run " + EXECUTABLE, e);
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }

    /** Splits a command line on spaces, keeping text in single or double quotes together. */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inArgument = false;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
                inArgument = true;
            } else if (c == ' ') {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }
}
