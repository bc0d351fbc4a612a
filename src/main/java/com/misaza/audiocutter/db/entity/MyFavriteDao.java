/*
 * Maps MyFavrite objects to the MY_FAVRITE table for greenDAO. Properties records each field's
 * column index and name, and createTable and dropTable issue the statements DaoMaster runs.
 * bindValues and readEntity convert between an entity and a statement or cursor using one column
 * order: _id, WP_TYPE, WALLPER_ID. After an insert, updateKeyAfterInsert stores the new row id in
 * the entity, which getKey and hasKey then report.
 */
package com.misaza.audiocutter.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class MyFavriteDao extends AbstractDao<MyFavrite, Long> {

    public static final String TABLENAME = "MY_FAVRITE";

    /**
     * Properties of entity MyFavrite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The index must match the column order in createTable and the cursor offsets in
         * readEntity; true marks _id as the primary key.
         */
        public final static Property FavriteId = new Property(0, Long.class, "favriteId", true, "_id");
        public final static Property WpType = new Property(1, int.class, "wpType", false, "WP_TYPE");
        public final static Property WallperId = new Property(2, Long.class, "wallperId", false, "WALLPER_ID");
    }


    public MyFavriteDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public MyFavriteDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and leaves an
        // existing table alone; DaoMaster.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_FAVRITE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: favriteId
                "\"WP_TYPE\" INTEGER NOT NULL ," + // 1: wpType
                "\"WALLPER_ID\" INTEGER);"); // 2: wallperId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_FAVRITE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyFavrite entity) {
        // Statements can be reused, and a null field skips its bind; clearing first makes that
        // column NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long favriteId = entity.getFavriteId();
        if (favriteId != null) {
            // Left unbound when null, so _id is NULL and AUTOINCREMENT assigns a new id on insert.
            stmt.bindLong(1, favriteId);
        }
        // wpType is a primitive, so it is bound every time, matching the NOT NULL column.
        stmt.bindLong(2, entity.getWpType());
 
        Long wallperId = entity.getWallperId();
        if (wallperId != null) {
            stmt.bindLong(3, wallperId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyFavrite entity) {
        // Same binding as the SQLiteStatement version, for greenDAO's Database wrapper; the two
        // must stay in step.
        stmt.clearBindings();
 
        Long favriteId = entity.getFavriteId();
        if (favriteId != null) {
            stmt.bindLong(1, favriteId);
        }
        stmt.bindLong(2, entity.getWpType());
 
        Long wallperId = entity.getWallperId();
        if (wallperId != null) {
            stmt.bindLong(3, wallperId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public MyFavrite readEntity(Cursor cursor, int offset) {
        MyFavrite entity = new MyFavrite( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // favriteId
            cursor.getInt(offset + 1), // wpType
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // wallperId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyFavrite entity, int offset) {
        entity.setFavriteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No null check here because WP_TYPE is declared NOT NULL.
        entity.setWpType(cursor.getInt(offset + 1));
        entity.setWallperId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyFavrite entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id is the _id value, so the first insert into an
        // empty table sets favriteId to 1.
        entity.setFavriteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyFavrite entity) {
        if(entity != null) {
            return entity.getFavriteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyFavrite entity) {
        // Unlike getKey, this has no null guard and throws on a null entity.
        return entity.getFavriteId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
