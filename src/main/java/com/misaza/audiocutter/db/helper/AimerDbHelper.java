/*
 * Opens a greenDAO database under the name given to the constructor and hands out DAOs from one
 * shared session. open must run first: it builds the inner upgrade helper, takes its writable
 * database, and creates the DaoMaster and the session that later lookups use. When the schema
 * version changes, the inner helper's onUpgrade runs.
 */
package com.misaza.audiocutter.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.misaza.audiocutter.db.entity.DaoMaster;
import com.misaza.audiocutter.db.entity.DaoMaster.DevOpenHelper;
import com.misaza.audiocutter.db.entity.DaoSession;
import com.misaza.audiocutter.db.entity.MyFavriteDao;
import com.misaza.basefram.dbhelper.DevOpenHelperInterface;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class AimerDbHelper implements DevOpenHelperInterface {
    private String dbName;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private DevOpenHelper openHelper;
    public AimerDbHelper(String name){
        this.dbName=name;
    }

    @Override
    public void open(Context context) {

        openHelper=new AimerDevHelper(context,dbName,null);
        daoMaster=new DaoMaster(openHelper.getWritableDb());
        daoSession=daoMaster.newSession();

    }

    public void dropAllTables() {
    }

    /**
     * Returns null before open. A List argument is resolved through its first element, so an empty
     * list throws, and a null argument throws on getClass.
     */
    @Override
    public AbstractDao getAbstractDao(Object o) {
        if(daoSession==null){
            return null;
        }
        if(o instanceof List){
            o=((List)o).get(0);
        }
        return daoSession.getDao(o.getClass());
    }

    public class AimerDevHelper extends DevOpenHelper{


        public AimerDevHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        //版本升级会调用此方法，此方法中需要先备份 旧表属性和数据，删除旧表，创建新表，再拷贝旧数据到新表。
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            super.onUpgrade(db, oldVersion, newVersion);
            // The true flag makes creation skip tables that already exist, so this runs without
            // conflict after the parent upgrade.
            DaoMaster.createAllTables(db, true);
            MigrationHelper.getInstance().migrate(db,MyFavriteDao.class);

        }
    }
}
