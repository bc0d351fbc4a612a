package com.misaza.audiocutter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.misaza.audiocutter.utils.Audio.AudioModel;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Audio made with this machine's ffmpeg, measured with ffprobe, and the device's media player. */
public final class AudioFixtures {
    private AudioFixtures() {
    }

    /** A sine tone of the given length; the file's extension picks its format. */
    public static File tone(File dir, String fileName, double seconds) {
        // The result of mkdirs is ignored; a missing folder makes ffmpeg fail, and run turns that
        // into an AssertionError.
        dir.mkdirs();
        File file = new File(dir, fileName);
        // -nostdin keeps ffmpeg from waiting on input; -y overwrites a file left by an earlier
        // test; -ac 2 makes the tone stereo.
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds,
                "-ac", "2", file.getAbsolutePath());
        return file;
    }

    /** A tone with white noise over it. */
    public static File noisyTone(File dir, String fileName, double seconds) {
        dir.mkdirs();
        File file = new File(dir, fileName);
        // duration=first makes the mix end with the tone, so the file lasts exactly seconds.
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds,
                "-f", "lavfi", "-i", "anoisesrc=d=" + seconds + ":c=white:a=0.05:r=44100",
                "-filter_complex", "amix=inputs=2:duration=first", "-ac", "2", file.getAbsolutePath());
        return file;
    }

    /** Mean loudness in dB above 3 kHz, where a 440 Hz tone has nothing and noise has most. */
    public static double noiseLevel(String path) {
        return filteredVolume(path, "highpass=f=3000");
    }

    /** Mean loudness in dB of the file after an ffmpeg filter, such as a high- or low-pass. */
    public static double filteredVolume(String path, String filter) {
        String out = run("ffmpeg", "-nostdin", "-i", path, "-af", filter + ",volumedetect", "-f", "null", "-");
        // volumedetect prints a line such as "mean_volume: -20.5 dB"; the number is taken from it.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        if (!m.find()) {
            throw new AssertionError("no volume in:\n" + out);
        }
        return Double.parseDouble(m.group(1));
    }

    /** A small video with a tone as its sound. */
    public static File video(File dir, String fileName, double seconds) {
        dir.mkdirs();
        File file = new File(dir, fileName);
        // -shortest cuts the file at the end of the shorter stream.
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=size=64x64:rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:v", "mpeg4", "-c:a", "aac",
                "-shortest", file.getAbsolutePath());
        return file;
    }

    /** Silence of the given length. */
    public static File silence(File dir, String fileName, double seconds) {
        dir.mkdirs();
        File file = new File(dir, fileName);
        // anullsrc never ends on its own, so -t sets the length.
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "anullsrc=r=44100:cl=stereo", "-t", String.valueOf(seconds),
                file.getAbsolutePath());
        return file;
    }

    /** Mean loudness in dB of length seconds of the file from start on (-91 is silence). */
    public static double meanVolume(String path, double start, double length) {
        // -ss and -t before -i apply to the input: skip start seconds, then read length seconds.
        String out = run("ffmpeg", "-nostdin", "-ss", String.valueOf(start), "-t", String.valueOf(length), "-i", path,
                "-af", "volumedetect", "-f", "null", "-");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        if (!m.find()) {
            throw new AssertionError("no volume in:\n" + out);
        }
        return Double.parseDouble(m.group(1));
    }

    public static double seconds(String path) {
        // csv=p=0 prints the bare number, such as "2.000000"; a file ffprobe cannot read makes run
        // throw.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).trim());
    }

    public static String codec(String path) {
        // Codec name of the first audio stream only.
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=codec_name", "-of", "csv=p=0", path).trim();
    }

    /** The device's media player knows each file's real length; a file it cannot read has none. */
    public static void mediaPlayerReadsRealFiles() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The data source's private field "dataSource" holds the path the app gave the player.
            String path = ReflectionHelpers.getField(source, "dataSource");
            try {
                // Seconds to milliseconds, such as 2.5 s to 2500.
                return new ShadowMediaPlayer.MediaInfo((int) (seconds(path) * 1000), 0);
            } catch (AssertionError unreadable) {
                return new ShadowMediaPlayer.MediaInfo(0, 0);
            }
        });
    }

    /** Runs the main looper until the condition holds, for at most a minute of work elsewhere. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time because the awaited work runs on other threads; the 20
        // ms sleep gives them real time between idles.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs whatever the finished work posted just before the condition became
        // true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An audio as a picker hands it to a tool screen; a length of 0 stands for unknown. */
    public static AudioModel model(String name, File file, long millis) {
        AudioModel model = new AudioModel();
        model.name = name;
        model.url = file.getAbsolutePath();
        model.duration = millis;
        return model;
    }

    /** Runs the main looper until the activity starts another screen, and gives that screen's intent. */
    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent in place; get removes it, so one call consumes one started
        // screen.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The audio a screen hands on in its intent. */
    public static AudioModel audioOf(Intent intent) {
        // The audio sits under "audioModel" in the bundle extra "b"; an intent without it throws.
        return (AudioModel) intent.getBundleExtra("b").getSerializable("audioModel");
    }

    /** A finger put down on the view, moved right by the given pixels (left if negative) and lifted. */
    public static void drag(android.view.View handle, float by) {
        long now = android.os.SystemClock.uptimeMillis();
        // All three events share one time; the finger goes from x 0 to x by at a fixed y of 10.
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 0, 10, 0));
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, by, 10, 0));
        handle.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, by, 10, 0));
    }

    /** The text a view shows, or the first text found inside it. */
    public static String textOf(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth first: the first TextView found wins, even one with empty text, because ""
                // is not null.
                String text = textOf(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    static String run(String... command) {
        try {
            // stderr is merged because ffmpeg writes volumedetect output there. Reading all output
            // before waitFor keeps a full pipe from blocking the process.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            // A nonzero exit becomes an AssertionError carrying the command and its output.
            if (process.waitFor() != 0) {
                throw new AssertionError(Arrays.toString(command) + " failed:\n" + out);
            }
            return out.toString();
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
