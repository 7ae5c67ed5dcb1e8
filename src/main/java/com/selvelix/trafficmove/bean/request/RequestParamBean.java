/*
 * Pairs a serial number with a parameter name, both strings.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestParamBean {
    /**
     * serNo : string
     * paramName : string
     */

    private String serNo;
    /**
     * The name is free text; nothing here limits it to known parameters.
     */
    private String paramName;

    /**
     * Leaves both fields null until the setters run.
     */
    public RequestParamBean() {
    }

    public RequestParamBean(String serNo, String paramName) {
        this.serNo = serNo;
        this.paramName = paramName;
    }

    public String getParamName() {
        return paramName;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
