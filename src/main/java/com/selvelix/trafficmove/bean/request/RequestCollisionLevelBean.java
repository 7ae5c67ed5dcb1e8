/*
 * Pairs a serial number with an integer collision level.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestCollisionLevelBean {

    /**
     * serNo : string
     * collisionLevel : 0
     */

    private String serNo;
    /**
     * Left at 0 by the no-argument constructor, so a level of 0 and a level never set look the
     * same.
     */
    private int collisionLevel;

    public RequestCollisionLevelBean() {
    }

    /**
     * Sets both fields in one step, for when both values are known at construction.
     */
    public RequestCollisionLevelBean(String serNo, int collisionLevel) {
        this.serNo = serNo;
        this.collisionLevel = collisionLevel;
    }

    public int getCollisionLevel() {
        return collisionLevel;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setCollisionLevel(int collisionLevel) {
        this.collisionLevel = collisionLevel;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
