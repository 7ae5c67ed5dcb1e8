package com.selvelix.trafficmove.bean;

/**
 * updated: 0 up to date, 1 update offered, 2 update required; url is the APK address.
 */
public class LastVersionBean {
    private int updated;
    private String url;

    public int getUpdated() {
        return updated;
    }

    public String getUrl() {
        return url;
    }
}
