/*
 * Plain holder with public, non-final fields for a video's duration and thumbnail, both kept as
 * strings exactly as passed in.
 */
package com.misaza.baseproject.data.entity;

public class VideoThumbnail {
    public String duration;
    public String thumbnail;

    public VideoThumbnail(String duration, String thumbnail) {
        this.duration = duration;
        this.thumbnail = thumbnail;
    }
}
