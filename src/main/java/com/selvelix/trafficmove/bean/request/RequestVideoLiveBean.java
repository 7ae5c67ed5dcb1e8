/*
 * Holds a serial number, an integer mirror type and an optional url.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestVideoLiveBean {
    private String serNo;
    private int mirrorType;
    private String url;

    /**
     * Leaves url null; use the three-argument constructor when a url is needed.
     */
    public RequestVideoLiveBean(String serNo, int mirrorType) {
        this.serNo = serNo;
        this.mirrorType = mirrorType;
    }

    /**
     * Works like the two-argument form but also stores url.
     */
    public RequestVideoLiveBean(String serNo, int mirrorType, String url) {
        this.serNo = serNo;
        this.mirrorType = mirrorType;
        this.url = url;
    }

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
