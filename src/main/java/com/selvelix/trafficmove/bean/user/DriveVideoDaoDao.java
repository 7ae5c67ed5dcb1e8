/*
 * Maps DriveVideoDao objects to the DRIVE_VIDEO_DAO table through greenDAO's AbstractDao.
 * DaoMaster invokes the static createTable and dropTable. The two bindValues overloads copy an
 * entity into a prepared statement for insert or update. The readEntity overloads rebuild or
 * refill an entity from a cursor row, and updateKeyAfterInsert stores the generated id. The ten
 * columns keep one fixed order, id at 0 through downloadProgress at 9, shared by Properties, the
 * CREATE statement, the bind indexes and the cursor offsets.
 */
package com.selvelix.trafficmove.bean.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

public class DriveVideoDaoDao extends AbstractDao<DriveVideoDao, Long> {

    public static final String TABLENAME = "DRIVE_VIDEO_DAO";

    public static class Properties {
        /**
         * The first Property argument is the column ordinal used as the cursor offset; the last is
         * the SQL column name, and true marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SerNo = new Property(1, String.class, "serNo", false, "SER_NO");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property LocalPath = new Property(4, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property DownloadTime = new Property(5, long.class, "downloadTime", false, "DOWNLOAD_TIME");
        public final static Property DownloadIndex = new Property(6, long.class, "downloadIndex", false, "DOWNLOAD_INDEX");
        public final static Property DownloadTotal = new Property(7, long.class, "downloadTotal", false, "DOWNLOAD_TOTAL");
        public final static Property DownloadState = new Property(8, int.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property DownloadProgress = new Property(9, String.class, "downloadProgress", false, "DOWNLOAD_PROGRESS");
    }


    public DriveVideoDaoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public DriveVideoDaoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String fields become nullable TEXT columns and the primitive fields become INTEGER NOT
        // NULL, since a long or int in the entity can never be null.
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVE_VIDEO_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SER_NO\" TEXT," + // 1: serNo
                "\"NAME\" TEXT," + // 2: name
                "\"URL\" TEXT," + // 3: url
                "\"LOCAL_PATH\" TEXT," + // 4: localPath
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," + // 5: downloadTime
                "\"DOWNLOAD_INDEX\" INTEGER NOT NULL ," + // 6: downloadIndex
                "\"DOWNLOAD_TOTAL\" INTEGER NOT NULL ," + // 7: downloadTotal
                "\"DOWNLOAD_STATE\" INTEGER NOT NULL ," + // 8: downloadState
                "\"DOWNLOAD_PROGRESS\" TEXT);"); // 9: downloadProgress
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVE_VIDEO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DriveVideoDao entity) {
        // Reset first so that a skipped null field binds as NULL rather than keeping the value
        // from the statement's previous use; a null id then lets AUTOINCREMENT assign the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String serNo = entity.getSerNo();
        if (serNo != null) {
            // Bind indexes are one-based, so ordinal 1 (serNo) is parameter 2 and ordinal 9
            // (downloadProgress) is parameter 10.
            stmt.bindString(2, serNo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(5, localPath);
        }
        stmt.bindLong(6, entity.getDownloadTime());
        stmt.bindLong(7, entity.getDownloadIndex());
        stmt.bindLong(8, entity.getDownloadTotal());
        // downloadState is an int widened to long for binding; reading it back uses getInt.
        stmt.bindLong(9, entity.getDownloadState());

        String downloadProgress = entity.getDownloadProgress();
        if (downloadProgress != null) {
            stmt.bindString(10, downloadProgress);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DriveVideoDao entity) {
        // Mirrors the SQLiteStatement overload through greenDAO's DatabaseStatement wrapper, so
        // any column change must be made in both overloads.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }

        String serNo = entity.getSerNo();
        if (serNo != null) {
            stmt.bindString(2, serNo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(5, localPath);
        }
        stmt.bindLong(6, entity.getDownloadTime());
        stmt.bindLong(7, entity.getDownloadIndex());
        stmt.bindLong(8, entity.getDownloadTotal());
        stmt.bindLong(9, entity.getDownloadState());

        String downloadProgress = entity.getDownloadProgress();
        if (downloadProgress != null) {
            stmt.bindString(10, downloadProgress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset, which fetches the key without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DriveVideoDao readEntity(Cursor cursor, int offset) {
        // String columns are checked with isNull so a NULL stays null in the entity, while the NOT
        // NULL primitive columns are read directly. With offset 5, serNo comes from column 6 and
        // downloadProgress from column 14.
        DriveVideoDao entity = new DriveVideoDao( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localPath
                cursor.getLong(offset + 5), // downloadTime
                cursor.getLong(offset + 6), // downloadIndex
                cursor.getLong(offset + 7), // downloadTotal
                cursor.getInt(offset + 8), // downloadState
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // downloadProgress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DriveVideoDao entity, int offset) {
        // Refills an existing instance in the same column order instead of constructing a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDownloadTime(cursor.getLong(offset + 5));
        entity.setDownloadIndex(cursor.getLong(offset + 6));
        entity.setDownloadTotal(cursor.getLong(offset + 7));
        entity.setDownloadState(cursor.getInt(offset + 8));
        entity.setDownloadProgress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(DriveVideoDao entity, long rowId) {
        // rowId is the id SQLite assigned on insert; an entity inserted with a null id and given
        // row 7 then reports id 7, and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DriveVideoDao entity) {
        // Returns null for a null entity or for one not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DriveVideoDao entity) {
        // The entity must be non-null; a null id means the row has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
