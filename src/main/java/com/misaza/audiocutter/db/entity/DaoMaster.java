/*
 * Ties the MY_FAVRITE and MY_WALLPAPER tables to one greenDAO schema at version 1. createAllTables
 * and dropAllTables run each DAO's table statement in turn. OpenHelper calls createAllTables when
 * a database is first created. DevOpenHelper answers a version change by dropping both tables and
 * recreating them, so any stored rows are lost on upgrade. A DaoMaster registers both DAO classes
 * so that newSession can pass their configurations to a DaoSession, and newDevSession chains these
 * steps starting from a Context and a database name.
 */
package com.misaza.audiocutter.db.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	
	/**
	 * Given to the open helper and to the superclass; raising it sends an existing database
	 * through onUpgrade the next time it is opened.
	 */
	public static final int SCHEMA_VERSION = 1;
	
	public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
		MyFavriteDao.createTable(db, ifNotExists);
		MyWallpaperDao.createTable(db, ifNotExists);
	}
	
	public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
		MyFavriteDao.dropTable(db, ifExists);
		MyWallpaperDao.dropTable(db, ifExists);
	}
	
	public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(org.greenrobot.greendao.database.Database db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			// false gives a plain CREATE TABLE, which fails if a table already exists; onCreate is
			// reached on a new database or right after DevOpenHelper has dropped both tables.
			createAllTables(db, false);
		}
	}
	
	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}

		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// ifExists true keeps the drop from failing when a table is missing, so the following
			// onCreate starts from an empty schema.
			dropAllTables(db, true);
			onCreate(db);
		}
	}
	
	public DaoMaster(SQLiteDatabase db) {
		this(new StandardDatabase(db));
	}

	public DaoMaster(org.greenrobot.greendao.database.Database db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(MyFavriteDao.class);
		registerDaoClass(MyWallpaperDao.class);
	}
	
	@Override
	public DaoSession newSession() {
		// The Session scope means loading the same row twice through one session returns the same
		// object.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}
	
	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}
	
	public static DaoSession newDevSession(Context context, String name) {
		org.greenrobot.greendao.database.Database db = new DevOpenHelper(context,name).getWritableDb();
		DaoMaster daoMaster = new DaoMaster(db);
		return daoMaster.newSession();
	}
	
}
