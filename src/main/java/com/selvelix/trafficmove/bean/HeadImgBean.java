package com.selvelix.trafficmove.bean;

/**
 * Reply of the file upload server: url of the stored file when code is 0.
 */
public class HeadImgBean {
    private int code;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
