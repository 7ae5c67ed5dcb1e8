/*
 * Runnable used by BaseDao.deleteList: it deletes each entity through the owning dao's session,
 * inside the transaction that runInTx opens.
 */
package com.selvelix.trafficmove.db;

import java.util.List;

class DeleteTask implements Runnable {
    final BaseDao dao;
    final List entities;


    DeleteTask(BaseDao dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public void run() {
        for (Object entity : entities) {
            // Uses the session captured by the BaseDao, not a fresh one from the manager.
            dao.session.delete(entity);
        }
    }
}
