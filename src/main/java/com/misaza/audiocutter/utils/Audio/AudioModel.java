/*
 * Holds one audio track's data as public fields, filled from the media store by
 * AudioUtils.loadAudioModels and serializable so it can be passed whole between components.
 */
package com.misaza.audiocutter.utils.Audio;

import java.io.Serializable;

public class AudioModel implements Serializable {
    public String name;
    public long size;
    public String url;
    public long duration;
    public String artist;
    public boolean isSelected = false;
    public String cutPath;
    public boolean isNeedCut;

    /**
     * The text leaves out cutPath and isNeedCut.
     */
    @Override
    public String toString() {
        return "AudioModel{" +
                "name='" + name + '\'' +
                ", size=" + size +
                ", url='" + url + '\'' +
                ", duration=" + duration +
                ", artist='" + artist + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
