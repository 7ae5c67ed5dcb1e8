/*
 * Runnable used by BaseDao.updateList: it updates each entity through the owning dao's session
 * inside the transaction that runInTx opens, so one failing update rolls back all of them.
 */
package com.selvelix.trafficmove.db;

import java.util.List;

class UpdateTask implements Runnable {
    final BaseDao dao;
    final List entities;


    UpdateTask(BaseDao dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public void run() {
        for (Object entity : entities) {
            //更新表中的内容
            dao.session.update(entity);
        }
    }
}
