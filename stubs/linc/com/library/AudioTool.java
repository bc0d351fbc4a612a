/*
 * Stand-in for AudioTool (linc.com.library), which no registry serves: edits one audio file with
 * this machine's ffmpeg, through the mobile-ffmpeg stand-in. The operations asked for run, in
 * order, when the result is saved; each one's callback then gets the file it wrote.
 */
package linc.com.library;

import android.content.Context;

import androidx.annotation.Nullable;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import linc.com.library.callback.OnFileComplete;

public class AudioTool {
    private final File workDir;
    private final List<Operation> pending = new ArrayList<>();
    private File audio;

    private static final class Operation {
        final List<String> arguments;
        final OnFileComplete callback;

        Operation(OnFileComplete callback, String... arguments) {
            this.arguments = Arrays.asList(arguments);
            this.callback = callback;
        }
    }

    private AudioTool(Context context) {
        workDir = new File(context.getCacheDir(), "audio_tool_" + System.nanoTime());
    }

    public static AudioTool getInstance(Context context) {
        return new AudioTool(context);
    }

    public AudioTool withAudio(File audio) throws FileNotFoundException {
        if (!audio.isFile()) {
            throw new FileNotFoundException(audio.getPath());
        }
        this.audio = audio;
        pending.clear();
        return this;
    }

    /** Keeps duration (HH:MM:SS or MM:SS) of audio from startTime on. */
    public AudioTool cutAudio(String startTime, String duration, @Nullable OnFileComplete onComplete) {
        pending.add(new Operation(onComplete, "-ss", startTime, "-t", duration));
        return this;
    }

    /** Multiplies the loudness; 1 keeps it. */
    public AudioTool changeAudioVolume(float volume, @Nullable OnFileComplete onComplete) {
        pending.add(new Operation(onComplete, "-af", "volume=" + volume));
        return this;
    }

    /** Removes steady background noise with ffmpeg's FFT denoiser, following the noise floor from -30 dB. */
    public AudioTool removeAudioNoise(@Nullable OnFileComplete onComplete) {
        pending.add(new Operation(onComplete, "-af", "afftdn=nf=-30:tn=1"));
        return this;
    }

    /** Keeps the sound of a video. */
    public AudioTool convertVideoToAudio(@Nullable OnFileComplete onComplete) {
        pending.add(new Operation(onComplete, "-vn"));
        return this;
    }

    /** Runs the pending operations and writes the result to fullPath, in its extension's format. */
    public AudioTool saveCurrentTo(String fullPath) throws IOException {
        if (audio == null) {
            throw new IllegalStateException("withAudio has not been called");
        }
        File target = new File(fullPath);
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        workDir.mkdirs();
        List<Operation> operations = new ArrayList<>(pending);
        if (operations.isEmpty()) {
            operations.add(new Operation(null));
        }
        pending.clear();
        File input = audio;
        for (int i = 0; i < operations.size(); i++) {
            Operation operation = operations.get(i);
            File output = i == operations.size() - 1 ? target : new File(workDir, "step" + i + "_" + target.getName());
            List<String> command = new ArrayList<>(Arrays.asList("-y", "-i", input.getAbsolutePath()));
            command.addAll(operation.arguments);
            command.add(output.getAbsolutePath());
            if (FFmpeg.execute(command.toArray(new String[0])) != FFmpeg.RETURN_CODE_SUCCESS) {
                throw new IOException("ffmpeg failed on " + input + " with " + operation.arguments);
            }
            if (operation.callback != null) {
                operation.callback.onComplete(output);
            }
            input = output;
        }
        audio = target;
        return this;
    }

    public void release() {
        File[] files = workDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        workDir.delete();
        pending.clear();
        audio = null;
    }
}
