/*
 * Wraps one serial number; the only constructor takes it, so no no-argument constructor exists.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestMileageBean {
    /**
     * serNo : string
     */

    private String serNo;

    public RequestMileageBean(String serNo) {
        this.serNo = serNo;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
