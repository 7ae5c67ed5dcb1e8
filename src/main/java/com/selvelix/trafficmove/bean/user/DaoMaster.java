/*
 * Sets up the greenDAO database for schema version 7 across four tables. createAllTables and
 * dropAllTables run each DAO's static table statements. OpenHelper creates the tables on a fresh
 * database, and DevOpenHelper handles a version change by dropping and recreating them, which
 * discards stored rows. A DaoMaster built on an open database registers the four DAO classes, and
 * newSession hands their configs to a DaoSession. newDevSession chains helper, writable database,
 * master and session in that order.
 */
package com.selvelix.trafficmove.bean.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it makes an existing database go
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        CollisionLevelDaoDao.createTable(db, ifNotExists);
        DriveVideoDaoDao.createTable(db, ifNotExists);
        IndexDaoDao.createTable(db, ifNotExists);
        UserDaoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        CollisionLevelDaoDao.dropTable(db, ifExists);
        DriveVideoDaoDao.dropTable(db, ifExists);
        IndexDaoDao.dropTable(db, ifExists);
        UserDaoDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs for a database with no tables yet, or
            // right after dropAllTables.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and recreates them. */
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
            // Drops with IF EXISTS so a table missing from the old schema does not abort the
            // upgrade; all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the DaoConfig entries in daoConfigMap that DaoSession later looks up
        // by DAO class.
        registerDaoClass(CollisionLevelDaoDao.class);
        registerDaoClass(DriveVideoDaoDao.class);
        registerDaoClass(IndexDaoDao.class);
        registerDaoClass(UserDaoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice returns
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context,String name) {
        com.selvelix.trafficmove.bean.user.DaoMaster.DevOpenHelper helper = new com.selvelix.trafficmove.bean.user.DaoMaster.DevOpenHelper(context,name);
        org.greenrobot.greendao.database.Database db = helper.getWritableDb();
        return new com.selvelix.trafficmove.bean.user.DaoMaster(db).newSession();
    }

}
