/*
 * Bridges MigrationHelper to the DaoMaster schema methods. During an upgrade the library calls
 * onDropAllTables and then onCreateAllTables.
 */
package com.selvelix.trafficmove.db;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.selvelix.trafficmove.bean.user.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 回调：升级时重建所有表
 */
class SchemaCallback implements MigrationHelper.ReCreateAllTableListener {
    final MyOpenHelper helper;

    SchemaCallback(MyOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCreateAllTables(Database db, boolean ifNotExists) {
        // ifNotExists comes from MigrationHelper; it controls whether creation skips tables that
        // already exist.
        DaoMaster.createAllTables(db, ifNotExists);

    }

    @Override
    public void onDropAllTables(Database db, boolean ifExists) {
        // Drops every table DaoMaster knows, leaving only the data MigrationHelper saved
        // beforehand.
        DaoMaster.dropAllTables(db, ifExists);
    }

}
