/*
 * Holds a serial number, mirror type, file URLs and flow id for a video deletion request, with
 * getters, setters and a toString that lists all four.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestDelVideoBean {
    private String serNo;           //车辆唯一码
    private String mirrorType;
    private String fileUrls;        //文件地址

    public String getFileUrls() {
        return fileUrls;
    }

    /**
     * Reads flowId, which is declared near the end of the class; Java lets fields be used anywhere
     * in the class body, whatever their declaration order.
     */
    public String getFlowId() {
        return flowId;
    }

    public String getMirrorType() {
        return mirrorType;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setFileUrls(String fileUrls) {
        this.fileUrls = fileUrls;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setMirrorType(String mirrorType) {
        this.mirrorType = mirrorType;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    @Override
    public String toString() {
        // Prints flowId last even though it is declared after this method; a null field prints as
        // 'null' inside the quotes.
        return "RequestDelVideoBean{" +
                "serNo='" + serNo + '\'' +
                ", mirrorType='" + mirrorType + '\'' +
                ", fileUrls='" + fileUrls + '\'' +
                ", flowId='" + flowId + '\'' +
                '}';
    }

    private String flowId;          //指令返回唯一流水号

}
