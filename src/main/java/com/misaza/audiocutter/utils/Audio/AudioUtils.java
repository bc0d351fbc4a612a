/*
 * Collects audio helpers: merging files with FFmpeg, listing device audio from the media store,
 * and swapping a file name's extension.
 */
package com.misaza.audiocutter.utils.Audio;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.misaza.baseproject.data.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AudioUtils {
    /**
     * Builds one FFmpeg command that concatenates the inputs in array order into targetPath, audio
     * only. For two files it reads "-y -i 'a' -i 'b' -filter_complex ' [0:0] [1:0]
     * concat=n=2:v=0:a=1 [a]' -map [a] 'out'", where -y overwrites an existing target.
     */
    public static void mergeAudio(Context activity, String[] files, String targetPath) {
        StringBuilder cmd = new StringBuilder();
        cmd.append("-y ");
        for (String file : files) {
            cmd.append(" -i '").append(file).append("' ");
        }
        cmd.append(" -filter_complex ' ");
        // Each [i:0] picks stream 0 of input i, so each input's first stream is expected to be its
        // audio.
        for (int i = 0; i < files.length; i++) {
            cmd.append(String.format(" [%d:0] ", i));
        }

        cmd.append(String.format(" concat=n=%d:v=0:a=1 [a]' -map [a] '%s'", files.length, targetPath));

        FFmpeg.execute(cmd.toString());
    }

    // 加载所有本地的音频文件
    public static List<AudioModel> loadAudioModels(Context context) {
        ContentResolver mContentResolver = context.getContentResolver();

        String where = null;
        String[] selectionArgs = null;
        String sort = null;
        // No selection, arguments or sort order are given, so every audio row comes back in the
        // provider's default order, with all columns.
        Cursor cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, where, selectionArgs, sort);
        // A provider that is not there gives no cursor, and so no audio.
        if (cursor == null) {
            return new ArrayList<>();
        }
        cursor.moveToFirst();

        List<AudioModel> datas = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));

                // MediaStore durations are in milliseconds, so tracks shorter than one second are
                // dropped.
                if (duration >= 1000) {
                    AudioModel audio = new AudioModel();
                    audio.name = title;
                    audio.size = size;
                    audio.url = url;
                    audio.duration = duration;
                    audio.artist = artist;
                    datas.add(audio);
                }
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return datas;
    }


    /**
     * Replaces the text after the last dot, or appends the extension when there is no dot:
     * ("song.wav", "mp3") gives "song.mp3", ("a.b.wav", "mp3") gives "a.b.mp3", ("song", "mp3")
     * gives "song.mp3". A null or empty name is replaced by a name built from the current time.
     */
    public static String replaceExtension(String fullFileName, String newExtension) {
        if (fullFileName == null || fullFileName.isEmpty()) {
            return DateUtil.longDate(new Date()) + "." + newExtension;
        }

        int lastIndex = fullFileName.lastIndexOf('.');
        if (lastIndex > -1 && lastIndex < fullFileName.length()) {
            return fullFileName.substring(0, lastIndex) + "." + newExtension;
        } else {
            return fullFileName + "." + newExtension;
        }
    }

    /**
     * Uses the same extension rules as replaceExtension, with "mp3" as the new extension.
     */
    public static String toMp3Name(String fullFileName) {
        return replaceExtension(fullFileName, "mp3");
    }
}
