/*
 * Gives each session its own copies of the DAO configurations and the two DAOs built on them. The
 * constructor clones each config from the map DaoMaster supplies and sets up an identity scope of
 * the requested type. It then registers each DAO under its entity class so that generic session
 * calls can find it. clear empties both identity scopes.
 */
package com.misaza.audiocutter.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig myFavriteDaoConfig;
    private final DaoConfig myWallpaperDaoConfig;

    private final MyFavriteDao myFavriteDao;
    private final MyWallpaperDao myWallpaperDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
                daoConfigMap) {
        super(db);

        // Cloning keeps this session's entity cache apart from other sessions made from the same
        // master; a class missing from the map would throw here.
        myFavriteDaoConfig = daoConfigMap.get(MyFavriteDao.class).clone();
        myFavriteDaoConfig.initIdentityScope(type);

        myWallpaperDaoConfig = daoConfigMap.get(MyWallpaperDao.class).clone();
        myWallpaperDaoConfig.initIdentityScope(type);

        myFavriteDao = new MyFavriteDao(myFavriteDaoConfig, this);
        myWallpaperDao = new MyWallpaperDao(myWallpaperDaoConfig, this);

        registerDao(MyFavrite.class, myFavriteDao);
        registerDao(MyWallpaper.class, myWallpaperDao);
    }
    
    public void clear() {
        myFavriteDaoConfig.clearIdentityScope();
        myWallpaperDaoConfig.clearIdentityScope();
    }

    public MyFavriteDao getMyFavriteDao() {
        return myFavriteDao;
    }

    public MyWallpaperDao getMyWallpaperDao() {
        return myWallpaperDao;
    }

}
