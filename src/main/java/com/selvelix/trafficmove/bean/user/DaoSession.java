/*
 * Holds the four DAOs for one session, each built on its own copy of the master's config with an
 * identity scope of the requested type. Each entity class is registered against its DAO so the
 * base session's generic calls can route it. clear empties every identity cache at once.
 */
package com.selvelix.trafficmove.bean.user;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig collisionLevelDaoDaoConfig;
    private final DaoConfig driveVideoDaoDaoConfig;
    private final DaoConfig indexDaoDaoConfig;
    private final DaoConfig userDaoDaoConfig;

    private final CollisionLevelDaoDao collisionLevelDaoDao;
    private final DriveVideoDaoDao driveVideoDaoDao;
    private final IndexDaoDao indexDaoDao;
    private final UserDaoDao userDaoDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions made by the same
        // DaoMaster; if the DAO class was not registered there, get returns null and this line
        // throws.
        collisionLevelDaoDaoConfig = daoConfigMap.get(CollisionLevelDaoDao.class).clone();
        collisionLevelDaoDaoConfig.initIdentityScope(type);

        driveVideoDaoDaoConfig = daoConfigMap.get(DriveVideoDaoDao.class).clone();
        driveVideoDaoDaoConfig.initIdentityScope(type);

        indexDaoDaoConfig = daoConfigMap.get(IndexDaoDao.class).clone();
        indexDaoDaoConfig.initIdentityScope(type);

        userDaoDaoConfig = daoConfigMap.get(UserDaoDao.class).clone();
        userDaoDaoConfig.initIdentityScope(type);

        // The configs must already be set up here, because each DAO constructor takes its config
        // and this session.
        collisionLevelDaoDao = new CollisionLevelDaoDao(collisionLevelDaoDaoConfig, this);
        driveVideoDaoDao = new DriveVideoDaoDao(driveVideoDaoDaoConfig, this);
        indexDaoDao = new IndexDaoDao(indexDaoDaoConfig, this);
        userDaoDao = new UserDaoDao(userDaoDaoConfig, this);

        // Maps the entity class to its DAO, so AbstractDaoSession methods such as insert or load
        // can find the DAO from an entity or a class.
        registerDao(CollisionLevelDao.class, collisionLevelDaoDao);
        registerDao(DriveVideoDao.class, driveVideoDaoDao);
        registerDao(IndexDao.class, indexDaoDao);
        registerDao(UserDao.class, userDaoDao);
    }
    
    public void clear() {
        collisionLevelDaoDaoConfig.clearIdentityScope();
        driveVideoDaoDaoConfig.clearIdentityScope();
        indexDaoDaoConfig.clearIdentityScope();
        userDaoDaoConfig.clearIdentityScope();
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
