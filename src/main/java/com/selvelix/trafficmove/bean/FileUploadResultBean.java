/*
 * Reply of a file upload: a numeric code, the server's message text and the stored file's url.
 */
package com.selvelix.trafficmove.bean;

public class FileUploadResultBean {
    private int code;
    private String msg;
    private String fileUrl;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
