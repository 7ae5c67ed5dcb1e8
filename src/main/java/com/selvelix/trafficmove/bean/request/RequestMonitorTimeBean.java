/*
 * Pairs a serial number with an integer monitor time.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestMonitorTimeBean {
    /**
     * serNo : string
     * monitorTime : 0
     */



    private String serNo;
    /**
     * Stays 0 under the no-argument constructor, and the setter enforces no range.
     */
    private int monitorTime;

    public RequestMonitorTimeBean() {
    }

    /**
     * Fills both fields in one call.
     */
    public RequestMonitorTimeBean(String serNo, int monitorTime) {
        this.serNo = serNo;
        this.monitorTime = monitorTime;
    }

    public int getMonitorTime() {
        return monitorTime;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setMonitorTime(int monitorTime) {
        this.monitorTime = monitorTime;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
