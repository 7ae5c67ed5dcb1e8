package com.selvelix.trafficmove.bean;

/**
 * A recorded video on the device; deleted marks it chosen for deletion.
 */
public class DriveVideoBean {
    private String name;
    private String url;
    private boolean lockStatus;
    private boolean deleted;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean getLockStatus() {
        return lockStatus;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
