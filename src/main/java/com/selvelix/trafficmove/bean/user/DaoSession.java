package com.selvelix.trafficmove.bean.user;

import g.c.a.c_2;
import g.c.a.d.d_2;
import g.c.a.e.a_2;

import java.util.Map;

/**
 * Holds one DAO per entity, each built from its own copy of the shared config.
 */
public class DaoSession extends c_2 {

    private final a_2 collisionLevelDaoDaoConfig;
    private final a_2 driveVideoDaoDaoConfig;
    private final a_2 indexDaoDaoConfig;
    private final a_2 userDaoDaoConfig;

    private final CollisionLevelDaoDao collisionLevelDaoDao;
    private final DriveVideoDaoDao driveVideoDaoDao;
    private final IndexDaoDao indexDaoDao;
    private final UserDaoDao userDaoDao;

    public DaoSession(org.greenrobot.greendao.database.a_2 db, d_2 type, Map<Class<? extends g.c.a.a_2<?, ?>>,
            a_2> daoConfigMap) {
        super(db);

        // The config is cloned so that changes made to it below stay out of the map shared with
        // other sessions. A class missing from that map throws NullPointerException here.
        collisionLevelDaoDaoConfig = daoConfigMap.get(CollisionLevelDaoDao.class).clone();
        collisionLevelDaoDaoConfig.a(type);

        driveVideoDaoDaoConfig = daoConfigMap.get(DriveVideoDaoDao.class).clone();
        driveVideoDaoDaoConfig.a(type);

        indexDaoDaoConfig = daoConfigMap.get(IndexDaoDao.class).clone();
        indexDaoDaoConfig.a(type);

        userDaoDaoConfig = daoConfigMap.get(UserDaoDao.class).clone();
        userDaoDaoConfig.a(type);

        // DAOs are built only after their configs are prepared, since each receives its config at
        // construction.
        collisionLevelDaoDao = new CollisionLevelDaoDao(collisionLevelDaoDaoConfig, this);
        driveVideoDaoDao = new DriveVideoDaoDao(driveVideoDaoDaoConfig, this);
        indexDaoDao = new IndexDaoDao(indexDaoDaoConfig, this);
        userDaoDao = new UserDaoDao(userDaoDaoConfig, this);

        registerDao(CollisionLevelDao.class, collisionLevelDaoDao);
        registerDao(DriveVideoDao.class, driveVideoDaoDao);
        registerDao(IndexDao.class, indexDaoDao);
        registerDao(UserDao.class, userDaoDao);
    }
    
    public void clear() {
        collisionLevelDaoDaoConfig.a();
        driveVideoDaoDaoConfig.a();
        indexDaoDaoConfig.a();
        userDaoDaoConfig.a();
    }

    public CollisionLevelDaoDao getCollisionLevelDaoDao() {
        return collisionLevelDaoDao;
    }

    public DriveVideoDaoDao getDriveVideoDaoDao() {
        return driveVideoDaoDao;
    }

    public IndexDaoDao getIndexDaoDao() {
        return indexDaoDao;
    }

    public UserDaoDao getUserDaoDao() {
        return userDaoDao;
    }

}
