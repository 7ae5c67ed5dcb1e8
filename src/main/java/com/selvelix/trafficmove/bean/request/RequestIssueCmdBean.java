/*
 * Pairs a serial number with an integer command type.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestIssueCmdBean {
    /**
     * serNo : string
     * type : 0
     */

    private String serNo;
    /**
     * Defaults to 0 under the no-argument constructor, which cannot be told apart from an explicit
     * type 0.
     */
    private int type;

    public RequestIssueCmdBean() {
    }

    public RequestIssueCmdBean(String serNo, int type) {
        this.serNo = serNo;
        this.type = type;
    }

    public String getSerNo() {
        return serNo;
    }

    public int getType() {
        return type;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    public void setType(int type) {
        this.type = type;
    }

}
