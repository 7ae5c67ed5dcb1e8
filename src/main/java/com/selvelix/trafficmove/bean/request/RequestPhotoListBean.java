/*
 * Holds a serial number, an integer mirror type and a PageData page. Only the default constructor
 * exists, so every field is filled through setters.
 */
package com.selvelix.trafficmove.bean.request;

import com.selvelix.trafficmove.bean.PageData;

public class RequestPhotoListBean {
    private String serNo;
    private int mirrorType;
    /**
     * Null until setPage is called, while mirrorType defaults to 0.
     */
    private PageData page;

    public int getMirrorType() {
        return mirrorType;
    }

    public PageData getPage() {
        return page;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setMirrorType(int mirrorType) {
        this.mirrorType = mirrorType;
    }

    public void setPage(PageData page) {
        this.page = page;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
