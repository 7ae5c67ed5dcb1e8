/*
 * Runnable used by BaseDao.saveAll: it insert-or-replaces each entity inside the transaction
 * opened by runInTx, so rows with existing keys are overwritten instead of failing.
 */
package com.selvelix.trafficmove.db;

import java.util.List;

class InsertTask implements Runnable {
    final BaseDao dao;
    final List entities;


    InsertTask(BaseDao dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public void run() {
        for (Object entity : entities) {
            //插入表中
            dao.databaseManager.getDaoSession().insertOrReplace(entity);
        }
    }
}
