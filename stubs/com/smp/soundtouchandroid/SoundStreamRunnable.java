/*
 * Stand-in for SoundTouch for Android (com.smp.soundtouchandroid): what a player and a file writer
 * share: one audio file, a tempo (1 keeps the speed) and a pitch shift in semitones, and the
 * start, pause and stop controls. Durations are in microseconds.
 */
package com.smp.soundtouchandroid;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class SoundStreamRunnable implements Runnable {
    protected final int id;
    protected final String fileName;
    protected long durationUs;
    protected volatile float tempo;
    protected volatile float pitchSemi;
    protected volatile boolean paused = true;
    protected volatile boolean finished;

    protected SoundStreamRunnable(int id, String fileName, float tempo, float pitchSemi) {
        this.id = id;
        this.fileName = fileName;
        this.tempo = tempo;
        this.pitchSemi = pitchSemi;
    }

    /** The file's length read with this machine's ffprobe. */
    protected static long probeDurationUs(String fileName) throws IOException {
        if (!new File(fileName).isFile()) {
            throw new FileNotFoundException(fileName);
        }
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", fileName).redirectErrorStream(true).start();
        String line;
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            line = out.readLine();
        }
        try {
            if (process.waitFor() != 0 || line == null) {
                throw new IOException("cannot read " + fileName);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return (long) (Double.parseDouble(line.trim()) * 1000000);
    }

    public long getDuration() {
        return durationUs;
    }

    public synchronized void start() {
        paused = false;
        notifyAll();
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void stop() {
        paused = true;
        finished = true;
        notifyAll();
    }

    public boolean isPaused() {
        return paused;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }

    public void setPitchSemi(float pitchSemi) {
        this.pitchSemi = pitchSemi;
    }
}
