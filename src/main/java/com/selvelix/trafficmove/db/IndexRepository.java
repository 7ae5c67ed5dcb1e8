/*
 * Repository for index rows keyed by car id, built on BaseDao. queryByCarId finds the matching
 * rows, and queryIds turns them into primary keys that deleteByKeys can remove in one transaction.
 * Both return null rather than an empty list when nothing matches.
 */
package com.selvelix.trafficmove.db;

import android.content.Context;

import com.selvelix.trafficmove.bean.user.IndexDao;
import com.selvelix.trafficmove.bean.user.IndexDaoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class IndexRepository extends BaseDao<IndexDao> {
    public IndexRepository(Context context) {
        super(context);
    }

    public long getKey(IndexDao entity) {
        return session.getIndexDaoDao().getKey(entity);
    }

    /**
     * Maps each matching row to its id; rows with ids 2 and 5 give [2, 5].
     */
    public List<Long> queryIds(String CarId) {
        List<IndexDao> daos = queryByCarId(CarId);
        if (daos == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        int size = daos.size();
        // queryByCarId already returns null on no match, so a non-null list here holds at least
        // one row.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                IndexDao dao = daos.get(i);
                Long id = dao.getId();
                ids.add(id);
            }
            return ids;
        }
        return null;
    }

    public void deleteByKey(long key) {
        // Deletes one row by primary key; a key that is not stored changes nothing.
        session.getIndexDaoDao().deleteByKey(key);
    }

    /**
     * 查询所有
     */
    public List<IndexDao> loadAll() {
        return super.loadAll(IndexDao.class);
    }

    public void insertOrReplace(IndexDao entity) {
        session.getIndexDaoDao().insertOrReplace(entity);
    }

    public void deleteByKeys(List<Long> keys) {
        // All keys are deleted in a single transaction.
        session.getIndexDaoDao().deleteByKeyInTx(keys);
    }

    public List<IndexDao> queryByCarId(String CarId) {
        QueryBuilder<IndexDao> queryBuilder = session.getIndexDaoDao().queryBuilder();
        queryBuilder.where(IndexDaoDao.Properties.CarId.eq(CarId));
        // The query is run twice: once to test for matches and once to build the returned list.
        if (queryBuilder.list().size() > 0) {
            return queryBuilder.list();
        } else {
            return null;
        }
    }

    public IndexDao loadById(long id) {
        return session.getIndexDaoDao().load(id);
    }
}
