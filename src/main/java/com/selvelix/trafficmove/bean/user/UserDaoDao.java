/*
 * Maps UserDao entities to and from the USER_DAO SQLite table for greenDAO. There are four columns
 * in a fixed order, _id, NAME, PASSWORD and IS_LOGIN, and the Properties ordinals, the bind
 * indexes 1 to 4 and the cursor offsets 0 to 3 must all stay in that order. The boolean isLogin is
 * stored as the integer 1 or 0 and turned back into a boolean by a non-zero test. The key is
 * filled in from SQLite's row id after an insert.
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
 * DAO for table "USER_DAO".
*/
public class UserDaoDao extends AbstractDao<UserDao, Long> {

    public static final String TABLENAME = "USER_DAO";

    /**
     * Properties of entity UserDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only boxed and nullable property; IsLogin is a primitive boolean backed by a
         * NOT NULL INTEGER column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property IsLogin = new Property(3, boolean.class, "isLogin", false, "IS_LOGIN");
    }


    public UserDaoDao(DaoConfig config) {
        super(config);
    }
    
    public UserDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NAME and PASSWORD allow NULL; IS_LOGIN is NOT NULL because the field is a primitive
        // boolean.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PASSWORD\" TEXT," + // 2: password
                "\"IS_LOGIN\" INTEGER NOT NULL );"); // 3: isLogin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDao entity) {
        // Clearing resets every parameter to NULL, so a null name or password that is skipped
        // below is stored as NULL instead of keeping a value from a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
        // true is written as 1 and false as 0, the only two values this class ever stores in
        // IS_LOGIN.
        stmt.bindLong(4, entity.getIsLogin() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDao entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's Database abstraction; the two must
        // keep the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
        stmt.bindLong(4, entity.getIsLogin() ? 1L: 0L);
    }

    @Override
    public Long getKey(UserDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDao entity) {
        // Requires a non-null entity; the result stays false until an insert has set the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public UserDao readEntity(Cursor cursor, int offset) {
        // The getShort(...) != 0 test turns the stored integer into the boolean, so any non-zero
        // value, such as 2, reads as true.
        UserDao entity = new UserDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.getShort(offset + 3) != 0 // isLogin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserDao entity, int offset) {
        // Refills an existing instance, reading the same offsets as the constructor overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsLogin(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserDao entity, long rowId) {
        // Stores SQLite's row id as the entity's key, so hasKey becomes true for later updates.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
