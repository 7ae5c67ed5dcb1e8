/*
 * Holds one collision level as an int, readable through its getter only.
 */
package com.selvelix.trafficmove.bean;

public class CollisionLevelBean {
    private int collisionLevel;

    public int getCollisionLevel() {
        return collisionLevel;
    }
}
