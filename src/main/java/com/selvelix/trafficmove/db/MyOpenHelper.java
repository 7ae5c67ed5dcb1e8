/*
 * Open helper for the greenDAO database. On a schema version change it logs both versions and runs
 * MigrationHelper, which drops and recreates the tables through SchemaCallback and keeps the data
 * of the DAO tables passed to it.
 */
package com.selvelix.trafficmove.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.selvelix.trafficmove.bean.user.CollisionLevelDaoDao;
import com.selvelix.trafficmove.bean.user.DaoMaster;
import com.selvelix.trafficmove.bean.user.IndexDaoDao;
import com.selvelix.trafficmove.bean.user.UserDaoDao;
import com.selvelix.trafficmove.utils.Logger;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs both versions so that an upgrade shows up in the log before the migration starts.
        Logger.warn("openHelper--oldVersion:" + oldVersion + " \n openHelper--newVersion" + newVersion);
        // Only the user, index and collision-level DAO tables are passed, so only their rows are
        // kept across the rebuild.
        MigrationHelper.migrate(db, new SchemaCallback(this),
                UserDaoDao.class, IndexDaoDao.class, CollisionLevelDaoDao.class);
    }
}
