/*
 * Carries the monitor time that QueryMonitorTimeSubscriber passes to showMonitorTime.
 */
package com.selvelix.trafficmove.bean;

public class MonitorTimeBean {
    private int monitorTime;

    public int getMonitorTime() {
        return monitorTime;
    }
}
