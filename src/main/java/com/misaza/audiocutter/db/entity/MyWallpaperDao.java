/*
 * Maps MyWallpaper objects to the MY_WALLPAPER table for greenDAO. Properties gives each field's
 * column index and name, and createTable and dropTable supply the statements DaoMaster runs.
 * bindValues writes an entity into a statement and readEntity reads one back from a cursor, both
 * in one column order: _id, WP_TYPE, CONTENT, WALLPAPER_ID. updateKeyAfterInsert copies the new
 * row id into wpId, which getKey and hasKey then read.
 */
package com.misaza.audiocutter.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class MyWallpaperDao extends AbstractDao<MyWallpaper, Long> {

    public static final String TABLENAME = "MY_WALLPAPER";

    /**
     * Properties of entity MyWallpaper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes 0 to 3 must match the column order in createTable and the offsets readEntity
         * uses; true marks _id as the primary key.
         */
        public final static Property WpId = new Property(0, Long.class, "wpId", true, "_id");
        public final static Property WpType = new Property(1, int.class, "wpType", false, "WP_TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property WallpaperId = new Property(3, Long.class, "wallpaperId", false, "WALLPAPER_ID");
    }


    public MyWallpaperDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public MyWallpaperDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if MY_WALLPAPER already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_WALLPAPER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: wpId
                "\"WP_TYPE\" INTEGER NOT NULL ," + // 1: wpType
                "\"CONTENT\" TEXT," + // 2: content
                "\"WALLPAPER_ID\" INTEGER);"); // 3: wallpaperId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_WALLPAPER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyWallpaper entity) {
        // Clearing is needed because each null field below skips its bind; without it a reused
        // statement would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long wpId = entity.getWpId();
        if (wpId != null) {
            // Statement parameters are numbered from 1, one above the Property index, so wpId at
            // index 0 binds as parameter 1.
            stmt.bindLong(1, wpId);
        }
        stmt.bindLong(2, entity.getWpType());
 
        String content = entity.getContent();
        // A null content leaves parameter 3 unbound, which stores NULL in the nullable TEXT
        // column.
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Long wallpaperId = entity.getWallpaperId();
        if (wallpaperId != null) {
            stmt.bindLong(4, wallpaperId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyWallpaper entity) {
        // Same bindings as the SQLiteStatement overload, for greenDAO's Database wrapper; a column
        // change must be made in both.
        stmt.clearBindings();
 
        Long wpId = entity.getWpId();
        if (wpId != null) {
            stmt.bindLong(1, wpId);
        }
        stmt.bindLong(2, entity.getWpType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        Long wallpaperId = entity.getWallpaperId();
        if (wallpaperId != null) {
            stmt.bindLong(4, wallpaperId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; a NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public MyWallpaper readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a NULL CONTENT or WALLPAPER_ID
        // becomes null in the object.
        MyWallpaper entity = new MyWallpaper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // wpId
            cursor.getInt(offset + 1), // wpType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // wallpaperId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyWallpaper entity, int offset) {
        entity.setWpId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWpType(cursor.getInt(offset + 1));
        // Fills an existing object from the same columns as the two-argument readEntity, so both
        // readers must change together.
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWallpaperId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyWallpaper entity, long rowId) {
        // The row id equals _id for an INTEGER PRIMARY KEY, so an insert that gets row 5 leaves
        // wpId set to 5.
        entity.setWpId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyWallpaper entity) {
        if(entity != null) {
            return entity.getWpId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyWallpaper entity) {
        // Throws on a null entity, unlike getKey, which returns null for one.
        return entity.getWpId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
