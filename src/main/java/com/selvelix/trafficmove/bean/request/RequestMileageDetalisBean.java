/*
 * Holds a serial number plus start and end times, all kept as strings and set by the constructor
 * or the setters.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestMileageDetalisBean {
    public RequestMileageDetalisBean(String serNo, String startTime, String endTime) {
        this.serNo = serNo;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * serNo : string
     * startTime : string
     * endTime : string
     */

    private String serNo;
    /**
     * The times are plain strings; nothing here checks their format or that start comes before
     * end.
     */
    private String startTime;
    private String endTime;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
