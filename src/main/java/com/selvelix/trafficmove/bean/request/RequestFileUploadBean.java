/*
 * Pairs a serial number with a file path, set either through the two-argument constructor or
 * through the setters.
 */
package com.selvelix.trafficmove.bean.request;

/**
 * Title: 文件上传
 */
public class RequestFileUploadBean {


    /**
     * serNo : string
     * filePath : string
     */

    private String serNo;
    /**
     * The no-argument constructor leaves both fields null until both setters have been called.
     */
    private String filePath;

    public RequestFileUploadBean() {
    }

    public RequestFileUploadBean(String serNo, String filePath) {
        this.serNo = serNo;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
