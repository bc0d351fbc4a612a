/*
 * An in-memory ContentProvider registered under the MediaStore authority, so the app's resolver
 * calls for media reach it. Rows live in a list, and a row's id is its position plus one. insert
 * and addAudio append rows, query returns rows with the union of all their columns, and update
 * merges values into rows. Matching uses only args[0] compared with the _data path; the selection
 * string is never read, and delete removes nothing.
 */
package com.misaza.audiocutter;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The device's media store as an app of this age saw it: rows keyed by file path (_data). */
public class DeviceMediaStore extends ContentProvider {
    /**
     * Rows are never removed, so each id keeps pointing at the same row.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    public static DeviceMediaStore install() {
        // Creates the provider and registers it under MediaStore.AUTHORITY.
        return Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    public ContentValues row(long id) {
        // Ids start at 1: id 1 is index 0.
        return rows.get((int) id - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The ContentValues copy constructor keeps the caller's later changes out of the stored
        // row.
        rows.add(new ContentValues(values));
        // The id is the new list size, so a third insert returns the URI with 3 appended.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    /** A row for an audio file, as the device's media scanner would make it. */
    public void addAudio(File file, String artist) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, file.getName());
        row.put(MediaStore.Audio.Media.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // The duration is in milliseconds, from the file's length as ffprobe measures it: 2.5 s
        // gives 2500.
        row.put(MediaStore.Audio.Media.DURATION, (long) (AudioFixtures.seconds(file.getAbsolutePath()) * 1000));
        row.put(MediaStore.Audio.Media.ALBUM, "");
        row.put(MediaStore.Audio.Media.ARTIST, artist);
        rows.add(row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The TreeSet sorts the union of all row keys, and _data is seeded so the column exists
        // even with no rows.
        Set<String> columns = new TreeSet<>(Collections.singleton(MediaStore.MediaColumns.DATA));
        for (ContentValues row : rows) {
            columns.addAll(row.keySet());
        }
        List<String> names = new ArrayList<>(columns);
        // _id is placed first, which is where each row's id is written below.
        names.add(0, MediaStore.Audio.Media._ID);
        MatrixCursor cursor = new MatrixCursor(names.toArray(new String[0]));
        for (int i = 0; i < rows.size(); i++) {
            // With null args every row is returned; otherwise only rows whose _data equals
            // args[0].
            if (args == null || args[0].equals(rows.get(i).getAsString(MediaStore.MediaColumns.DATA))) {
                Object[] values = new Object[names.size()];
                // The id i + 1 matches the URI ids from insert and the index used by row(id).
                values[0] = i + 1L;
                for (int c = 1; c < names.size(); c++) {
                    // A column this row lacks gets null.
                    values[c] = rows.get(i).get(names.get(c));
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = 0;
        for (ContentValues row : rows) {
            // Uses the same path match as query; putAll overwrites existing keys, and the count is
            // the number of rows changed.
            if (args == null || args[0].equals(row.getAsString(MediaStore.MediaColumns.DATA))) {
                row.putAll(values);
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the same type.
        return "audio/mpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
