package com.selvelix.trafficmove.bean;

/**
 * Device parameters of app/queryParam; only the asked-for ones come back, the others stay null.
 */
public class ParamBean {
    private Integer trafficWarnLevel;
    private Integer collisionLevel2;
    private Integer monitorShow;
    private Integer monitorTime;

    public Integer getTrafficWarnLevel() {
        return trafficWarnLevel;
    }

    public Integer getCollisionLevel2() {
        return collisionLevel2;
    }

    public Integer getMonitorShow() {
        return monitorShow;
    }

    public Integer getMonitorTime() {
        return monitorTime;
    }
}
