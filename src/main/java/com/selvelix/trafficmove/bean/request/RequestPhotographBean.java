/*
 * Pairs a serial number with an integer mirror type; with only the default constructor, serNo
 * starts null and mirrorType starts at 0.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestPhotographBean {
    private String serNo;
    private int mirrorType;

    public int getMirrorType() {
        return mirrorType;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setMirrorType(int mirrorType) {
        this.mirrorType = mirrorType;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
