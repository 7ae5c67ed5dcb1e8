/*
 * Checks two behaviours under Robolectric. ActivityUtils.startActivity, called with the
 * Application as context, must pass the bundle's extras through and add FLAG_ACTIVITY_NEW_TASK.
 * MyOpenHelper, opening a database whose version is one below DaoMaster.SCHEMA_VERSION, must keep
 * the USER_DAO and INDEX_DAO rows. The upgrade test builds the old tables with raw SQL, closes
 * that handle, then reads the rows back through a DaoSession.
 */
package com.selvelix.trafficmove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.selvelix.trafficmove.bean.user.DaoMaster;
import com.selvelix.trafficmove.bean.user.DaoSession;
import com.selvelix.trafficmove.bean.user.IndexDao;
import com.selvelix.trafficmove.bean.user.UserDao;
import com.selvelix.trafficmove.db.MyOpenHelper;
import com.selvelix.trafficmove.ui.activity.LoginActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules many jobs rest on: starting screens from any context, keeping the saved rows across a schema upgrade. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
    /**
     * The Robolectric application is the context in both tests, so its shadow records the
     * activities it starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aScreenStartedFromTheApplicationGetsItsExtrasAndANewTask() {
        Bundle extras = new Bundle();
        extras.putString("data", "1");
        // Started from a context that is not an Activity, which is why the new-task flag asserted
        // below must be set.
        ActivityUtils.startActivity(app, LoginActivity.class, extras);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("data"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aSchemaUpgradeKeepsTheUserAndIndexRows() {
        // Mode 0 is MODE_PRIVATE; the tables made here lack the isLogin and online columns, so
        // after the upgrade those read as false and 0.
        SQLiteDatabase old = app.openOrCreateDatabase("old.db", 0, null);
        old.execSQL("CREATE TABLE USER_DAO (_id INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, PASSWORD TEXT)");
        old.execSQL("INSERT INTO USER_DAO (NAME, PASSWORD) VALUES (?, ?)", new Object[] {"13800138000", "pw"});
        old.execSQL("CREATE TABLE INDEX_DAO (_id INTEGER PRIMARY KEY AUTOINCREMENT, CAR_ID INTEGER NOT NULL, SER_NO TEXT, LNG REAL NOT NULL, LAT REAL NOT NULL)");
        old.execSQL("INSERT INTO INDEX_DAO (CAR_ID, SER_NO, LNG, LAT) VALUES (?, ?, ?, ?)", new Object[] {7, "SV1", 113.5, 22.5});
        // One below the current version, so opening through MyOpenHelper takes its upgrade path
        // rather than creating the tables.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        // Closed before MyOpenHelper opens the same file, so the upgrade runs on its own fresh
        // handle.
        old.close();
        DaoSession session = new DaoMaster(new MyOpenHelper(app, "old.db", null).getWritableDb()).newSession();
        UserDao user = session.getUserDaoDao().loadAll().get(0);
        // Joined into one string so a failure shows every field at once; the column the old table
        // lacked comes back false.
        assertEquals("13800138000 pw false", user.getName() + " " + user.getPassword() + " " + user.getIsLogin());
        IndexDao index = session.getIndexDaoDao().loadAll().get(0);
        // Worked values: 7, SV1, 113.5 and 22.5 as inserted, then 0 for the online column the old
        // table did not have.
        assertEquals("7 SV1 113.5 22.5 0", index.getCarId() + " " + index.getSerNo() + " " + index.getLng() + " " + index.getLat() + " " + index.getOnline());
    }
}
