/*
 * Stand-in for SoundTouch for Android (com.smp.soundtouchandroid): writes the file with the tempo
 * and pitch changed. Once started it decodes the input to WAV with ffmpeg, changes tempo and
 * pitch with soundstretch (SoundTouch's own tool) and encodes the result in the output name's
 * format with ffmpeg; its listener hears, on the main thread, the progress and how it ended,
 * a missing or unreadable input included.
 */
package com.smp.soundtouchandroid;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class SoundStreamFileWriter extends SoundStreamRunnable {
    private final String fileNameOut;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile FileWritingListener listener;

    public interface FileWritingListener extends OnProgressChangedListener {
        void onFinishedWriting(boolean success);
    }

    public SoundStreamFileWriter(int id, String fileNameIn, String fileNameOut, float tempo, float pitchSemi) throws IOException {
        super(id, fileNameIn, tempo, pitchSemi);
        this.fileNameOut = fileNameOut;
    }

    public void setFileWritingListener(FileWritingListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (this) {
            while (paused && !finished) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        if (finished) {
            return;
        }
        File work = new File(new File(fileNameOut).getAbsoluteFile().getParentFile(), "soundstretch_" + System.nanoTime());
        File decoded = new File(work.getPath() + "_in.wav");
        File stretched = new File(work.getPath() + "_out.wav");
        try {
            durationUs = probeDurationUs(fileName);
            run("ffmpeg", "-nostdin", "-y", "-i", fileName, "-acodec", "pcm_s16le", decoded.getPath());
            report(30);
            run("soundstretch", decoded.getPath(), stretched.getPath(),
                    String.format(Locale.US, "-tempo=%.2f", (tempo - 1) * 100),
                    String.format(Locale.US, "-pitch=%.2f", pitchSemi));
            report(70);
            run("ffmpeg", "-nostdin", "-y", "-i", stretched.getPath(), fileNameOut);
            report(100);
            finish(true, null);
        } catch (IOException e) {
            finish(false, e.getMessage());
        } finally {
            decoded.delete();
            stretched.delete();
        }
    }

    private void report(double percentage) {
        main.post(() -> {
            FileWritingListener current = listener;
            if (current != null) {
                current.onProgressChanged(id, percentage, (long) (durationUs * percentage / 100));
            }
        });
    }

    private void finish(boolean success, String error) {
        finished = true;
        main.post(() -> {
            FileWritingListener current = listener;
            if (current == null) {
                return;
            }
            if (success) {
                current.onTrackEnd(id);
            } else {
                current.onExceptionThrown(error);
            }
            current.onFinishedWriting(success);
        });
    }

    private static void run(String... command) throws IOException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] buffer = new byte[8192];
        while (process.getInputStream().read(buffer) != -1) {
            // drain the tool's messages so it never blocks on a full pipe
        }
        try {
            if (process.waitFor() != 0) {
                throw new IOException(command[0] + " failed");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
