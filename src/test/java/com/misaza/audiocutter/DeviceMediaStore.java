package com.misaza.audiocutter;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The device's media store as an app of this age saw it: rows keyed by file path (_data). */
public class DeviceMediaStore extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<>();

    public static DeviceMediaStore install() {
        return Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    public ContentValues row(long id) {
        return rows.get((int) id - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.MediaColumns.DATA});
        for (int i = 0; i < rows.size(); i++) {
            if (args == null || args[0].equals(rows.get(i).getAsString(MediaStore.MediaColumns.DATA))) {
                cursor.addRow(new Object[]{i + 1L, rows.get(i).getAsString(MediaStore.MediaColumns.DATA)});
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = 0;
        for (ContentValues row : rows) {
            if (args == null || args[0].equals(row.getAsString(MediaStore.MediaColumns.DATA))) {
                row.putAll(values);
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/mpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
