package com.misaza.audiocutter.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.database.c_2;
import org.greenrobot.greendao.f;

/**
 * Maps MyFavrite to the MY_FAVRITE table, keyed by a Long stored in _id.
 */
public class MyFavriteDao extends a_2<MyFavrite, Long> {

    public static final String TABLENAME = "MY_FAVRITE";

    /**
     * Properties of entity MyFavrite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 must match the column order in createTable and the bind and read
         * offsets.
         */
        public final static org.greenrobot.greendao.f FavriteId = new org.greenrobot.greendao.f(0, Long.class, "favriteId", true, "_id");
        public final static org.greenrobot.greendao.f WpType = new org.greenrobot.greendao.f(1, int.class, "wpType", false, "WP_TYPE");
        public final static org.greenrobot.greendao.f WallperId = new org.greenrobot.greendao.f(2, Long.class, "wallperId", false, "WALLPER_ID");
    }


    public MyFavriteDao(org.greenrobot.greendao.g.a_2 config) {
        super(config);
    }

    public MyFavriteDao(org.greenrobot.greendao.g.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps ids from being reused after deletes; only WP_TYPE is NOT NULL.
        db.b("CREATE TABLE " + constraint + "\"MY_FAVRITE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: favriteId
                "\"WP_TYPE\" INTEGER NOT NULL ," + // 1: wpType
                "\"WALLPER_ID\" INTEGER);"); // 2: wallperId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_FAVRITE\"";
        db.b(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyFavrite entity) {
        // Clearing first makes every skipped null field bind as SQL NULL instead of a value left
        // from the previous row.
        stmt.clearBindings();
 
        Long favriteId = entity.getFavriteId();
        // A null key stays unbound, so the insert lets SQLite assign the row id.
        if (favriteId != null) {
            stmt.bindLong(1, favriteId);
        }
        // Bind indexes are 1-based: favriteId is 1, wpType 2, wallperId 3.
        stmt.bindLong(2, entity.getWpType());
 
        Long wallperId = entity.getWallperId();
        if (wallperId != null) {
            stmt.bindLong(3, wallperId);
        }
    }

    @Override
    protected final void bindValues(c_2 stmt, MyFavrite entity) {
        stmt.d();
 
        Long favriteId = entity.getFavriteId();
        if (favriteId != null) {
            stmt.c(1, favriteId);
        }
        stmt.c(2, entity.getWpType());
 
        Long wallperId = entity.getWallperId();
        if (wallperId != null) {
            stmt.c(3, wallperId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity starts; with offset 3 the key is read from
        // column 3.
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
        entity.setWpType(cursor.getInt(offset + 1));
        entity.setWallperId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyFavrite entity, long rowId) {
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
        // Throws NullPointerException if entity is null, unlike getKey.
        return entity.getFavriteId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
