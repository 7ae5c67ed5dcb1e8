/*
 * Pairs a serial number with an integer low-voltage value.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestLowVoltageBean {
    /**
     * serNo : string
     * lowVoltage : 0
     */

    private String serNo;
    /**
     * Units and range are not checked here, and the no-argument constructor leaves the value at 0.
     */
    private int lowVoltage;

    public RequestLowVoltageBean() {
    }

    /**
     * Sets both values in one step.
     */
    public RequestLowVoltageBean(String serNo, int lowVoltage) {
        this.serNo = serNo;
        this.lowVoltage = lowVoltage;
    }

    public int getLowVoltage() {
        return lowVoltage;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setLowVoltage(int lowVoltage) {
        this.lowVoltage = lowVoltage;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
