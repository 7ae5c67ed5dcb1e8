/*
 * Repository for recorded drive-video rows, built on BaseDao. It finds one record by device serial
 * number and video URL, and inserts, replaces or deletes rows by key, by key list or all at once.
 * Lookups that find nothing return null.
 */
package com.selvelix.trafficmove.db;

import android.content.Context;

import com.selvelix.trafficmove.bean.user.DriveVideoDao;
import com.selvelix.trafficmove.bean.user.DriveVideoDaoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class DriveVideoRepository extends BaseDao<DriveVideoDao> {
    public DriveVideoRepository(Context context) {
        super(context);
    }

    /**
     * Primary key of the given entity as greenDAO reads it.
     */
    public long getKey(DriveVideoDao entity) {
        return session.getDriveVideoDaoDao().getKey(entity);
    }
    /**
     * 按设备序列号和地址查询第一条记录
     *
     * @param content  设备序列号
     * @param password 视频地址
     */
    public DriveVideoDao queryBySerNoAndUrl(String content, String password) {
        QueryBuilder<DriveVideoDao> queryBuilder = session.getDriveVideoDaoDao().queryBuilder();
        // The two where calls are joined with AND, so both the serial number and the URL must
        // match.
        queryBuilder
                .where(DriveVideoDaoDao.Properties.SerNo.eq(content))
                .where(DriveVideoDaoDao.Properties.Url.eq(password));
        // Only the first match is returned; other rows with the same pair are ignored. The query
        // runs twice, once for the size check and once for the result.
        if (queryBuilder.list().size() > 0) {
            return queryBuilder.list().get(0);
        } else {
            return null;
        }
    }

    public void deleteByKey(long key) {
        session.getDriveVideoDaoDao().deleteByKey(key);
    }

    public void deleteAll() {
        // Empties the drive-video table through this DAO directly, with no catch, unlike
        // BaseDao.deleteAll.
        session.getDriveVideoDaoDao().deleteAll();
    }

    public void insertOrReplace(DriveVideoDao entity) {
        // Replaces the stored row when the primary key is already present.
        session.getDriveVideoDaoDao().insertOrReplace(entity);
    }

    public void deleteByKeys(List<Long> keys) {
        // Removes all the given keys in one transaction.
        session.getDriveVideoDaoDao().deleteByKeyInTx(keys);
    }

    public DriveVideoDao loadById(long id) {
        return session.getDriveVideoDaoDao().load(id);
    }

    /**
     * 查询所有
     */
    public List<DriveVideoDao> loadAll() {
        return super.loadAll(DriveVideoDao.class);
    }

}
