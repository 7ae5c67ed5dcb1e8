/*
 * Repository for user rows, built on BaseDao. It looks up users by name, gathers their primary
 * keys, and deletes by single key or by key list. It also inserts or replaces and loads single
 * users through the user DAO held in the session. Name lookups that find nothing return null.
 */
package com.selvelix.trafficmove.db;

import android.content.Context;

import com.selvelix.trafficmove.bean.user.UserDao;
import com.selvelix.trafficmove.bean.user.UserDaoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class UserRepository extends BaseDao<UserDao> {
    public UserRepository(Context context) {
        super(context);
    }



    /**
     * Primary key of the given user as greenDAO reads it.
     */
    public long getKey(UserDao entity) {
        return session.getUserDaoDao().getKey(entity);
    }

    /**
     * Gives the ids of every user with this name; two users named the same with ids 1 and 3 give
     * [1, 3], no match gives null.
     */
    public List<Long> queryIds(String name) {
        List<UserDao> daos = queryByName(name);
        if (daos == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        int size = daos.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                UserDao dao = daos.get(i);
                Long id = dao.getId();
                ids.add(id);
            }
            return ids;

        }
        return null;
    }

    /**
     * Deletes one user by primary key.
     */
    public void deleteByKey(long key) {
        session.getUserDaoDao().deleteByKey(key);
    }

    /**
     * Loads every user row through BaseDao.loadAll, which returns null if the query throws.
     */
    public List<UserDao> loadAll6() {
        return super.loadAll(UserDao.class);
    }

    public void deleteByKeys(List<Long> keys) {
        // All the keys are removed in one transaction.
        session.getUserDaoDao().deleteByKeyInTx(keys);
    }

    /**
     * 获得具有该name里面的所有用户
     */
    public List<UserDao> queryByName(String name) {
        QueryBuilder<UserDao> queryBuilder = session.getUserDaoDao().queryBuilder();
        queryBuilder.where(UserDaoDao.Properties.Name.eq(name));
        // The query runs once for the size check and again for the returned list.
        if (queryBuilder.list().size() > 0) {
            return queryBuilder.list();
        } else {
            return null;
        }
    }


    public void insertOrReplace(UserDao entity) {
        // Overwrites the stored user when the primary key already exists.
        session.getUserDaoDao().insertOrReplace(entity);
    }

    public UserDao loadById(long id) {
        // Returns null when no user has this id.
        return session.getUserDaoDao().load(id);
    }

}
