/*
 * Pairs a serial number with a PageData page object. Only the default constructor exists, so both
 * fields are filled through setters.
 */
package com.selvelix.trafficmove.bean.request;

import com.selvelix.trafficmove.bean.PageData;

public class RequestMessageBean {
    /**
     * serNo : string
     */

    private String serNo;
    /**
     * Null until setPage is called.
     */
    private PageData page;

    public PageData getPage() {
        return page;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setPage(PageData page) {
        this.page = page;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
