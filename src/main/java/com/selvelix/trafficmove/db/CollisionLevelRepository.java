/*
 * Repository for collision-level rows, built on BaseDao. It filters rows on their CollisionLevel
 * column, turns the matches into primary keys, and deletes by single key or by key list. Every
 * lookup that finds nothing returns null, never an empty list, so callers test for null.
 */
package com.selvelix.trafficmove.db;

import android.content.Context;

import com.selvelix.trafficmove.bean.user.CollisionLevelDao;
import com.selvelix.trafficmove.bean.user.CollisionLevelDaoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class CollisionLevelRepository extends BaseDao<CollisionLevelDao> {
    public CollisionLevelRepository(Context context) {
        super(context);
    }

    /**
     * Returns the entity's primary key as greenDAO reads it from the entity.
     */
    public long getKey(CollisionLevelDao entity) {
        return session.getCollisionLevelDaoDao().getKey(entity);
    }

    /**
     * Matches rows whose CollisionLevel column equals the argument, despite the parameter name.
     */
    public List<CollisionLevelDao> queryByLevel(String carSerNo) {
        QueryBuilder<CollisionLevelDao> queryBuilder = session.getCollisionLevelDaoDao().queryBuilder();
        queryBuilder.where(CollisionLevelDaoDao.Properties.CollisionLevel.eq(carSerNo));
        // list() runs the query once for the size check and again for the return value.
        if (queryBuilder.list().size() > 0) {
            return queryBuilder.list();
        } else {
            return null;
        }
    }

    public void deleteByKey(long key) {
        session.getCollisionLevelDaoDao().deleteByKey(key);
    }

    public CollisionLevelDao loadById(long id) {
        return session.getCollisionLevelDaoDao().load(id);
    }

    /**
     * 查询所有
     */
    public List<CollisionLevelDao> loadAll() {
        return super.loadAll(CollisionLevelDao.class);
    }

    /**
     * Inserts, or replaces the stored row when the primary key already exists.
     */
    public void insertOrReplace(CollisionLevelDao entity) {
        session.getCollisionLevelDaoDao().insertOrReplace(entity);
    }

    public void deleteByKeys(List<Long> keys) {
        // Deletes every key in one transaction.
        session.getCollisionLevelDaoDao().deleteByKeyInTx(keys);
    }

    /**
     * Collects the primary keys of rows matching the collision level, for example to pass to
     * deleteByKeys. Two matches with ids 4 and 9 give [4, 9]; no match gives null.
     */
    public List<Long> queryIds(String consent) {
        List<CollisionLevelDao> daos = queryByLevel(consent);
        if (daos == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        int size = daos.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                CollisionLevelDao dao = daos.get(i);
                Long id = dao.getId();
                ids.add(id);
            }
            return ids;
        }
        return null;
    }
}
