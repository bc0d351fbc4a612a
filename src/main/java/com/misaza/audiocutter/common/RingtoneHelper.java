/*
 * Registers an audio file with the MediaStore and makes it a system default sound. setRingtone
 * inserts a row for the file marked as a ringtone, or updates the row with the same path when the
 * insert gives no row, then calls applyRingtone. applyRingtone finds that row by path, rewrites
 * its sound-kind flags and title for the chosen type, and hands the row's URI to RingtoneManager.
 * Type codes: 0 ringtone, 1 notification, 2 alarm, 3 all.
 */
package com.misaza.audiocutter.common;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public class RingtoneHelper {

    //设置铃声，渠道type：0-来电，1-通知，2-闹钟，3-全部
    public static void setRingtone(Context context,String path,int type,String name) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        // The DATA column holds the absolute path; applyRingtone later finds the row by comparing
        // DATA with the path argument.
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // The content URI is picked from the path's storage volume; applyRingtone repeats the same
        // lookup, so both methods address the same table.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = context.getContentResolver().insert(uri, values);
        // A null result means no new row was created, so the row whose DATA equals path is given
        // these values instead.
        if (newUri == null) {
            context.getContentResolver().update(
                    uri,
                    values,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        }
        // Only a newly registered file is made the call ringtone here, and only when that type
        // was asked for; applyRingtone then sets the default for the chosen type.
        if (newUri != null && type == 0) {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
        }
        // Runs for every type and works on whichever row now holds the path, inserted or updated.
        applyRingtone(context,path,type,name);
        ToastUtils.showShort("设置来电铃声成功！");
        System.out.println("setMyRingtone()-----铃声");
    }

    //设置具体的铃声类型
    public static void applyRingtone(Context context,String path,int type,String name) {
        // Filled by the switch below; each listed case sets all four sound-kind flags and the
        // title.
        ContentValues values = new ContentValues();
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
        // _data is the same column as MediaStore.MediaColumns.DATA, so this finds the row written
        // by setRingtone.
        Cursor cursor = context.getContentResolver().query(uri, null, "_data=?", new String[]{path}, null);
        // Only the first matching row's id is used; with no match nothing is updated or set.
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            switch (type) {
                case 0://ringtone
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    values.put(MediaStore.Audio.Media.TITLE, name);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    values.put(MediaStore.Audio.Media.IS_ALARM, false);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                    break;
                case 1://notification
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                    values.put(MediaStore.Audio.Media.TITLE, name);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                    values.put(MediaStore.Audio.Media.IS_ALARM, false);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                    break;
                case 2://alarm
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                    values.put(MediaStore.Audio.Media.TITLE, name);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    values.put(MediaStore.Audio.Media.IS_ALARM, true);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                    break;
                case 3://all
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    values.put(MediaStore.Audio.Media.TITLE, name);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                    values.put(MediaStore.Audio.Media.IS_ALARM, true);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                    break;
            }

            // This update matches on the path again, not on the id, so every row with that path
            // gets the new flags.
            context.getContentResolver().update(
                    uri,
                    values,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});

            // Appending the id to the table URI gives the single-row URI that RingtoneManager
            // stores as the default, e.g. id 42 gives the table URI followed by /42.
            Uri newUri = ContentUris.withAppendedId(uri, id);
            switch (type) {
                case 0://ringtone
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
                    break;
                case 1://notification
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    break;
                case 2://alarm
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
                    break;
                case 3://all
                    // Each of the three defaults is set, matching the flags set for case 3.
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
                    break;
            }
        }
        // Closed outside the match branch so a cursor with no rows is released too.
        if (cursor != null) {
            cursor.close();
        }
    }

}
