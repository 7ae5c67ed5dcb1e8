/*
 * Generic greenDAO helper that the repository classes extend. The constructor points the
 * DatabaseManager singleton at a context and stores its current DaoSession. Most methods catch
 * exceptions, log them and report failure as null or false instead of throwing. saveAll,
 * deleteList and updateList run their loops inside one session transaction through the InsertTask,
 * DeleteTask and UpdateTask runnables.
 */
package com.selvelix.trafficmove.db;

import android.content.Context;

import com.selvelix.trafficmove.bean.user.DaoSession;
import com.selvelix.trafficmove.bean.user.UserDaoDao;
import com.selvelix.trafficmove.utils.Logger;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 数据库基类Dao
 *
 * @param <T> 数据库表实体类
 */
public class BaseDao<T> {

    /**
     * Always true, so every BaseDao constructor switches on global SQL and value logging in
     * QueryBuilder.
     */
    public static final boolean DEBUG = true;
    public DatabaseManager databaseManager;
    public DaoSession session;
    {
        // The instance initializer runs before the constructor body, so databaseManager is already
        // set when the constructor uses it.
        databaseManager = DatabaseManager.getInstance();
    }

    public BaseDao(Context context) {
        // The context lives on the singleton, so the most recently constructed BaseDao decides the
        // context used if the database is opened later.
        databaseManager.setContext(context);
        // The session is captured once; if release() later clears the manager's session, this
        // field still holds the old object.
        session = databaseManager.getDaoSession();
        if (DEBUG) {
            databaseManager.setDebug(true);
        }
    }

    /**
     * loadByRowId reads by SQLite rowid through the DAO registered for clazz; the unchecked cast
     * to T relies on clazz matching T.
     */
    public T loadById(long id, Class clazz) {
        return (T) session.getDao(clazz).loadByRowId(id);
    }

    /**
     * where is the raw SQL text after the SELECT, with ? placeholders bound from selectionArg;
     * null comes back if the DAO is missing or the query throws.
     */
    public List<T> queryRaw(Class clazz, String where, String... selectionArg) {
        List<T> list = null;
        try {
            if (session.getDao(clazz) != null) {
                list = session.getDao(clazz).queryRaw(where, selectionArg);
            }
        } catch (Exception e) {
            Logger.error("BaseDao:" + e.toString());
        }
        return list;
    }

    /**
     * Closes the shared helper and clears the shared session, which affects every BaseDao instance
     * at once.
     */
    public void release() {
        databaseManager.closeAll();
    }

    public void deleteEntity(T entity) {
        try {
            session.delete(entity);
        } catch (Exception e) {
            Logger.error("BaseDao:" + e.toString());
        }
    }

    public boolean deleteAll(Class clazz) {
        boolean flage = true;
        try {
            // Asks the manager for a session on each call, which creates a fresh one if release()
            // cleared it.
            databaseManager.getDaoSession().deleteAll(clazz);
        } catch (Exception e) {
            flage = false;
            Logger.error("BaseDao:" + e.toString());
        }

        // false only when deleteAll threw; deleting from an empty table still returns true.
        return flage;
    }

    /**
     * An empty or null list returns false without touching the database; an exception inside the
     * transaction rolls it back and also returns false.
     */
    public boolean saveAll(List<T> list) {
        boolean flag = false;
        if (list != null && !list.isEmpty()) {
            try {
                //调用Runnable，在run方法中添加表内容
                databaseManager.getDaoSession().runInTx(new InsertTask(this, list));
                flag = true;
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
        return flag;
    }

    public boolean deleteList(List<T> list, Class clazz) {
        boolean flag = false;
        if (list != null && !list.isEmpty()) {
            try {
                // All deletes share one transaction, so one failing entity leaves the whole list
                // in place.
                session.runInTx(new DeleteTask(this, list));
                flag = true;
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
        return flag;
    }

    public String getTableName(Class clazz) {
        return session.getDao(clazz).getTablename();
    }

    /**
     * Unlike saveAll and deleteList, this gives no result, so callers cannot tell whether the
     * update was rolled back.
     */
    public void updateList(List<T> list, Class clazz) {
        if (list != null && !list.isEmpty()) {
            try {
                //调用Runnable，更新表中的内容
                session.runInTx(new UpdateTask(this, list));
            } catch (Exception e) {
                Logger.error("BaseDao:" + e.toString());
            }
        }
    }

    public boolean exists(long id, Class clazz) {
        QueryBuilder<?> queryBuilder = session.getDao(clazz).queryBuilder();
        // Counts the rows whose primary key equals id; a count query is used so no entity is
        // loaded.
        queryBuilder.where(session.getDao(clazz).getPkProperty().eq(id));
        return queryBuilder.buildCount().count() > 0;
    }

    public boolean insertEntity(T entity) {
        boolean flage = false;
        try {
            // greenDAO insert returns the new row id, and -1 is treated as failure; a duplicate
            // key throws instead and also ends in false.
            if (databaseManager.getDaoSession().insert(entity) != -1) {
                flage = true;
            } else {
                flage = false;
            }
        } catch (Exception e) {
            Logger.error("BaseDao:" + e.toString());
        }
        return flage;
    }

    /**
     * 查询所有
     */
    public List<T> loadAll(Class clazz) {
        // Stays null if loadAll throws, so callers must check for null as well as for an empty
        // list.
        List<T> list = null;
        try {
            list = session.getDao(clazz).loadAll();
        } catch (Exception e) {
            Logger.error("BaseDao:" + e.toString());
        }
        return list;
    }

    /**
     * A null entity is skipped quietly; an update of a row that is not stored is caught and
     * logged.
     */
    public void updateEntity(T entity) {
        if (entity == null) {
            return;
        }
        try {
            databaseManager.getDaoSession().update(entity);
        } catch (Exception e) {
            Logger.error("BaseDao:" + e.toString());
        }

    }
}
