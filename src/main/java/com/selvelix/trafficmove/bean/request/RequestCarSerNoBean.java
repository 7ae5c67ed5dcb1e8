/*
 * Wraps one serial number: the no-argument constructor leaves it null until setSerNo, while the
 * other constructor sets it at once.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestCarSerNoBean {
    private String serNo;

    public RequestCarSerNoBean() {
    }

    public RequestCarSerNoBean(String serNo) {
        this.serNo = serNo;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
