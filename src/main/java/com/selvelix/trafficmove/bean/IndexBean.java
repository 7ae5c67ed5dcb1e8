/*
 * Read-only snapshot of a device and its car: serial, online and ACC state, position, car data,
 * version strings and int settings. Only getters exist, so no method here changes a value.
 */
package com.selvelix.trafficmove.bean;

/**
 * Home data of app/index for the current device; a missing warn or collision level stays null.
 */
public class IndexBean {
    private String serNo;
    /**
     * Each int field reads 0 when unset, so a zero cannot be told from a missing value; only the
     * two Integer fields can be null.
     */
    private int online;
    private String acc;
    /**
     * As floats, lat and lng step by about 0.0000076 near 114, so 114.123456 may shift by up to
     * about 0.0000038, unlike LocationBean's doubles.
     */
    private float lat;
    private float lng;
    private int carId;
    private String carNo;
    private int camera;
    private String projectVersion;
    private String dvrType;
    private int lowVoltage;
    private int monitorShow;
    private int monitorTime;
    private int ftpUpload;
    private int supportRy;
    private int obdInterval;
    private int status;
    private int enabled;
    /**
     * Unboxing a null Integer getter result into an int throws NullPointerException, so callers
     * test for null first.
     */
    private Integer trafficWarnLevel;
    private Integer collisionLevel2;

    public String getSerNo() {
        return serNo;
    }

    public int getOnline() {
        return online;
    }

    public String getAcc() {
        return acc;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public int getCarId() {
        return carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public int getCamera() {
        return camera;
    }

    public String getProjectVersion() {
        return projectVersion;
    }

    public String getDvrType() {
        return dvrType;
    }

    public int getLowVoltage() {
        return lowVoltage;
    }

    public int getMonitorShow() {
        return monitorShow;
    }

    public int getMonitorTime() {
        return monitorTime;
    }

    public int getFtpUpload() {
        return ftpUpload;
    }

    public int getSupportRy() {
        return supportRy;
    }

    public int getObdInterval() {
        return obdInterval;
    }

    public int getStatus() {
        return status;
    }

    public int getEnabled() {
        return enabled;
    }

    public Integer getTrafficWarnLevel() {
        return trafficWarnLevel;
    }

    public Integer getCollisionLevel2() {
        return collisionLevel2;
    }
}
