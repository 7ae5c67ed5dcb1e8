/*
 * Pairs a serial number with the integer obdInterval.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestObdIntervalBean {
    /**
     * serNo : string
     * obdInterval : 0
     */

    private String serNo;
    /**
     * Left at 0 by the no-argument constructor, and the setter takes any value unchecked, negative
     * ones included.
     */
    private int obdInterval;

    public RequestObdIntervalBean() {
    }

    /**
     * Sets both fields together.
     */
    public RequestObdIntervalBean(String serNo, int obdInterval) {
        this.serNo = serNo;
        this.obdInterval = obdInterval;
    }

    public int getObdInterval() {
        return obdInterval;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setObdInterval(int obdInterval) {
        this.obdInterval = obdInterval;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

}
