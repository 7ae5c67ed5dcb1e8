/*
 * Wraps one serial number, passed to the constructor or set later; the no-argument constructor
 * leaves it null.
 */
package com.selvelix.trafficmove.bean.request;

public class UnBindcardBean {
    /**
     * serNo : string
     */

    private String serNo;

    public UnBindcardBean() {
    }

    public UnBindcardBean(String serNo) {
        this.serNo = serNo;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
