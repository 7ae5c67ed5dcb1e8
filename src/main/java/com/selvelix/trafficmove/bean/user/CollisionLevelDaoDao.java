/*
 * Maps CollisionLevelDao objects to the COLLISION_LEVEL_DAO table through greenDAO's AbstractDao.
 * DaoMaster calls the static createTable and dropTable. The bind methods write an entity into a
 * prepared insert or update statement, the read methods rebuild entities from cursor rows, and
 * updateKeyAfterInsert copies the new row id back. Column position 0 is the id and 1 the level,
 * and that order must match across Properties, the CREATE statement, binding and reading.
 */
package com.selvelix.trafficmove.bean.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

public class CollisionLevelDaoDao extends AbstractDao<CollisionLevelDao, Long> {

    public static final String TABLENAME = "COLLISION_LEVEL_DAO";

    public static class Properties {
        /**
         * The first argument is the column ordinal, which also serves as the cursor offset; true
         * marks "_id" as the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CollisionLevel = new Property(1, int.class, "collisionLevel", false, "COLLISION_LEVEL");
    }


    public CollisionLevelDaoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public CollisionLevelDaoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLISION_LEVEL_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLLISION_LEVEL\" INTEGER NOT NULL );"); // 1: collisionLevel
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLISION_LEVEL_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollisionLevelDao entity) {
        // Clearing first matters because the statement is reused: a null id then leaves parameter
        // 1 as NULL instead of a previous entity's id, so SQLite assigns a fresh AUTOINCREMENT
        // key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCollisionLevel());
    }

    /**
     * Same binding as the SQLiteStatement overload, done through greenDAO's statement wrapper;
     * both overloads must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CollisionLevelDao entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindLong(2, entity.getCollisionLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollisionLevelDao readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 the id comes from column 3 and the
        // level from column 4.
        CollisionLevelDao entity = new CollisionLevelDao( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1) // collisionLevel
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollisionLevelDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCollisionLevel(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(CollisionLevelDao entity, long rowId) {
        // If the insert returns row id 42, the entity's id becomes 42, so hasKey then returns
        // true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollisionLevelDao entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollisionLevelDao entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
