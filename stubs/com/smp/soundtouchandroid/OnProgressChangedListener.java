/*
 * Stand-in for SoundTouch for Android (com.smp.soundtouchandroid), which no registry serves:
 * told how far a stream has got, when it ends and what went wrong.
 */
package com.smp.soundtouchandroid;

public interface OnProgressChangedListener {
    void onProgressChanged(int track, double currentPercentage, long position);

    void onTrackEnd(int track);

    void onExceptionThrown(String string);
}
