/*
 * Stand-in for SoundTouch for Android (com.smp.soundtouchandroid): the preview player, a device
 * stand-in that makes no sound. Its position advances with the clock at the set tempo while it
 * plays, and can be sought.
 */
package com.smp.soundtouchandroid;

import android.os.SystemClock;

import java.io.IOException;

public class SoundStreamAudioPlayer extends SoundStreamRunnable {
    private long positionUs;
    private long resumedAtMs;

    public SoundStreamAudioPlayer(int id, String fileName, float tempo, float pitchSemi) throws IOException {
        super(id, fileName, tempo, pitchSemi);
        durationUs = probeDurationUs(fileName);
    }

    @Override
    public void run() {
    }

    public boolean isInitialized() {
        return !finished;
    }

    public synchronized long getPlayedDuration() {
        long position = positionUs;
        if (!paused) {
            position += (long) ((SystemClock.uptimeMillis() - resumedAtMs) * 1000 * tempo);
        }
        return Math.min(position, durationUs);
    }

    public synchronized void seekTo(long timeInUs) {
        positionUs = Math.max(0, Math.min(timeInUs, durationUs));
        resumedAtMs = SystemClock.uptimeMillis();
    }

    @Override
    public synchronized void start() {
        if (paused && !finished) {
            resumedAtMs = SystemClock.uptimeMillis();
        }
        super.start();
    }

    @Override
    public synchronized void pause() {
        positionUs = getPlayedDuration();
        super.pause();
    }

    @Override
    public synchronized void setTempo(float tempo) {
        positionUs = getPlayedDuration();
        resumedAtMs = SystemClock.uptimeMillis();
        super.setTempo(tempo);
    }
}
