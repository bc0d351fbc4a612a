/*
 * Lists the output formats on offer and maps each one to the ffmpeg options placed between the
 * input and output paths of the conversion command.
 */
package com.misaza.audiocutter.formatter.mvp.model;

public enum FormatEnum {
    mp3, flac, wav, aac, ac3, ogg, wma, m4a;

    public String getFfmpegArgs() {
        switch (this) {
            case mp3:
                return "-acodec libmp3lame -ac 2 -ab 160k";
            case wav:
                // An empty string adds no codec options, so ffmpeg picks the codec from the output
                // file's extension, as it does for flac below.
                return "";
            case aac:
                return "-acodec aac -strict experimental -ab 128k -ar 16k -ac 2";
            case ogg:
                return "-acodec libvorbis";
            case ac3:
                return "-acodec ac3";
            case wma:
                return "-ab 48000 -ar 22050 -acodec wmav2";
            case m4a:
                return "-strict experimental -aq 0 -y -ac 2 -vn";
            case flac:
            default:
                return "";
        }
    }
}
