/*
 * Plain entity holding one integer collision level under a nullable Long id; CollisionLevelDaoDao
 * maps it to the COLLISION_LEVEL_DAO table and fills the id after insert.
 */
package com.selvelix.trafficmove.bean.user;

public class CollisionLevelDao {

    private Long id;

    private int collisionLevel;

    public CollisionLevelDao() {
    }

    public CollisionLevelDao(Long id, int collisionLevel) {
        this.id = id;
        this.collisionLevel = collisionLevel;
    }

    public int getCollisionLevel() {
        return this.collisionLevel;
    }

    public void setCollisionLevel(int collisionLevel) {
        this.collisionLevel = collisionLevel;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


}
