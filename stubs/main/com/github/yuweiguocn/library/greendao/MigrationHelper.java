package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for MigrationHelper of GreenDaoUpgradeHelper (not served by a registry): keeps the
 * rows of the given DAO tables across a schema upgrade (copy to temp tables, drop and re-create
 * all tables through the listener, copy back the columns that still exist).
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDb, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDb);
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (columns(db, table, null).isEmpty()) continue; // not in the old schema
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            tables.add(table);
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            List<String> old = columns(db, table + "_TEMP", null);
            List<Object> fill = new ArrayList<>();
            List<String> now = columns(db, table, fill);
            // columns kept are copied; new NOT NULL columns without a default get 0 / "" so old rows still fit
            StringBuilder cols = new StringBuilder(), values = new StringBuilder();
            List<Object> args = new ArrayList<>();
            int copied = 0;
            for (int i = 0; i < now.size(); i++) {
                boolean kept = old.contains(now.get(i));
                if (!kept && fill.get(i) == null) continue;
                String sep = cols.length() == 0 ? "" : ",";
                cols.append(sep).append('"').append(now.get(i)).append('"');
                values.append(sep).append(kept ? "\"" + now.get(i) + "\"" : "?");
                if (kept) copied++;
                else args.add(fill.get(i));
            }
            if (copied > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + values + " FROM \"" + table + "_TEMP\"", args.toArray());
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    /** Column names of a table (empty if absent); fill, if given, gets per column the value a NOT NULL column without default needs, else null. */
    private static List<String> columns(Database db, String table, List<Object> fill) {
        List<String> names = new ArrayList<>();
        Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndex("name")));
                if (fill != null) {
                    boolean needs = c.getInt(c.getColumnIndex("notnull")) == 1 && c.isNull(c.getColumnIndex("dflt_value"))
                            && c.getInt(c.getColumnIndex("pk")) == 0;
                    String type = c.getString(c.getColumnIndex("type"));
                    fill.add(!needs ? null : type != null && type.toUpperCase().contains("TEXT") ? "" : (Object) 0);
                }
            }
        } finally {
            c.close();
        }
        return names;
    }
}
