/*
 * Entity for one vehicle record, keyed by a nullable Long id. It holds a numeric car id, a device
 * serial, a plate number, longitude and latitude as floats, and integer acc and online values. It
 * follows the same pattern as the other entities here, with its DAO registered in DaoSession.
 */
package com.selvelix.trafficmove.bean.user;

public class IndexDao {
    private Long id;

    private int carId;
    private String serNo; // 设备号
    private String carNo; // 车牌
    /**
     * Coordinates are floats, which hold roughly seven significant decimal digits.
     */
    private float lng;
    private float lat;
    private int acc;
    private int online;


    public IndexDao() {
    }

    /**
     * Parameter order, with lng before lat, fixes how a positional caller must pass the
     * coordinates.
     */
    public IndexDao(Long id, int carId, String serNo, String carNo, float lng, float lat, int acc, int online) {
        this.id = id;
        this.carId = carId;
        this.serNo = serNo;
        this.carNo = carNo;
        this.lng = lng;
        this.lat = lat;
        this.acc = acc;
        this.online = online;
    }

    public int getAcc() {
        return acc;
    }

    public int getCarId() {
        return carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public Long getId() {
        return id;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public int getOnline() {
        return online;
    }

    public String getSerNo() {
        return serNo;
    }

    public void setAcc(int acc) {
        this.acc = acc;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }
}
