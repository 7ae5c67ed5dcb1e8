/*
 * Carries a serial number plus four optional settings: enabled, monitorTime, trafficWarnLevel and
 * collisionLevel2.
 */
package com.selvelix.trafficmove.bean.request;

public class SetParamBean {

    /**
     * serNo : string
     * enabled : 0
     * monitorTime : 0
     * trafficWarnLevel : 0
     * collisionLevel2 : 0
     */


    private String serNo;
    /**
     * Uses boxed Integer rather than int, so each setting starts null and a caller can leave any
     * of them unset. An int field could not show that, since it would read as 0.
     */
    private Integer enabled;
    private Integer monitorTime;
    private Integer trafficWarnLevel;
    private Integer collisionLevel2;

    public Integer getCollisionLevel2() {
        return collisionLevel2;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public Integer getMonitorTime() {
        return monitorTime;
    }

    public String getSerNo() {
        return serNo;
    }

    public Integer getTrafficWarnLevel() {
        return trafficWarnLevel;
    }

    /**
     * Accepts null, which puts the value back to unset.
     */
    public void setCollisionLevel2(Integer collisionLevel2) {
        this.collisionLevel2 = collisionLevel2;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public void setMonitorTime(Integer monitorTime) {
        this.monitorTime = monitorTime;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    public void setTrafficWarnLevel(Integer trafficWarnLevel) {
        this.trafficWarnLevel = trafficWarnLevel;
    }
}
