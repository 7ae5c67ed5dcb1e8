/*
 * Maps IndexDao entities to and from the INDEX_DAO SQLite table for greenDAO, which calls these
 * overrides through its AbstractDao base. The table has eight columns in a fixed order: _id,
 * CAR_ID, SER_NO, CAR_NO, LNG, LAT, ACC, ONLINE. The Properties ordinals 0 to 7, the bind indexes
 * 1 to 8 in both bindValues overloads and the cursor offsets 0 to 7 in both readEntity overloads
 * all follow that order, so adding or reordering a column means changing all of them together. The
 * key is a nullable Long on the entity, and updateKeyAfterInsert fills it in once SQLite assigns a
 * row id.
 */
package com.selvelix.trafficmove.bean.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INDEX_DAO".
*/
public class IndexDaoDao extends AbstractDao<IndexDao, Long> {

    /**
     * Name of the table, the same string that is hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "INDEX_DAO";

    /**
     * Properties of entity IndexDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is a boxed type, so it alone can be null; each other property is a primitive,
         * and createTable declares those columns NOT NULL except the two String columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CarId = new Property(1, int.class, "carId", false, "CAR_ID");
        public final static Property SerNo = new Property(2, String.class, "serNo", false, "SER_NO");
        public final static Property CarNo = new Property(3, String.class, "carNo", false, "CAR_NO");
        public final static Property Lng = new Property(4, float.class, "lng", false, "LNG");
        public final static Property Lat = new Property(5, float.class, "lat", false, "LAT");
        public final static Property Acc = new Property(6, int.class, "acc", false, "ACC");
        public final static Property Online = new Property(7, int.class, "online", false, "ONLINE");
    }


    public IndexDaoDao(DaoConfig config) {
        super(config);
    }
    
    public IndexDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, createTable can run on a database that already holds the table
        // without the statement failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SER_NO and CAR_NO are the only non-key columns that allow NULL, matching the two String
        // fields; the float and int fields map to NOT NULL REAL and INTEGER columns.
        db.execSQL("CREATE TABLE " + constraint + "\"INDEX_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CAR_ID\" INTEGER NOT NULL ," + // 1: carId
                "\"SER_NO\" TEXT," + // 2: serNo
                "\"CAR_NO\" TEXT," + // 3: carNo
                "\"LNG\" REAL NOT NULL ," + // 4: lng
                "\"LAT\" REAL NOT NULL ," + // 5: lat
                "\"ACC\" INTEGER NOT NULL ," + // 6: acc
                "\"ONLINE\" INTEGER NOT NULL );"); // 7: online
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INDEX_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IndexDao entity) {
        // Clearing first resets every parameter to NULL, so a null field that is skipped below is
        // stored as NULL rather than keeping a value bound for an earlier entity; for example, a
        // null serNo leaves index 3 as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite assigns the key through AUTOINCREMENT.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCarId());
 
        String serNo = entity.getSerNo();
        if (serNo != null) {
            stmt.bindString(3, serNo);
        }
 
        String carNo = entity.getCarNo();
        if (carNo != null) {
            stmt.bindString(4, carNo);
        }
        // The float coordinates are widened to double for bindDouble and stored in REAL columns.
        stmt.bindDouble(5, entity.getLng());
        stmt.bindDouble(6, entity.getLat());
        stmt.bindLong(7, entity.getAcc());
        stmt.bindLong(8, entity.getOnline());
    }

    /**
     * Binds the same values at the same indexes as the SQLiteStatement overload, for greenDAO's
     * Database abstraction; the two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, IndexDao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCarId());
 
        String serNo = entity.getSerNo();
        if (serNo != null) {
            stmt.bindString(3, serNo);
        }
 
        String carNo = entity.getCarNo();
        if (carNo != null) {
            stmt.bindString(4, carNo);
        }
        stmt.bindDouble(5, entity.getLng());
        stmt.bindDouble(6, entity.getLat());
        stmt.bindLong(7, entity.getAcc());
        stmt.bindLong(8, entity.getOnline());
    }

    @Override
    public Long getKey(IndexDao entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IndexDao entity) {
        // Requires a non-null entity, since getId is called on it directly; the result is false
        // until an insert has assigned the key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue UPDATE statements for entities of this type.
        return true;
    }
    
    @Override
    public IndexDao readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column, so this reads columns offset to offset+7.
        // Only the nullable columns are checked with isNull; the primitive columns are read
        // directly because the schema declares them NOT NULL.
        IndexDao entity = new IndexDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // carId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // carNo
            cursor.getFloat(offset + 4), // lng
            cursor.getFloat(offset + 5), // lat
            cursor.getInt(offset + 6), // acc
            cursor.getInt(offset + 7) // online
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IndexDao entity, int offset) {
        // Fills an existing instance in place instead of allocating one, reading the same offsets
        // as the constructor overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarId(cursor.getInt(offset + 1));
        entity.setSerNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCarNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLng(cursor.getFloat(offset + 4));
        entity.setLat(cursor.getFloat(offset + 5));
        entity.setAcc(cursor.getInt(offset + 6));
        entity.setOnline(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IndexDao entity, long rowId) {
        // Copies SQLite's row id onto the entity so hasKey turns true and later updates or deletes
        // target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
