/*
 * Car details sent when binding or editing a car, built either empty then filled through setters
 * or all at once by the full constructor. CarDefaultBindPresenter's onBindCardSuccess passes it to
 * bindCard. The class has no getters.
 */
package com.selvelix.trafficmove.bean.request;

/**
 * Car data for app/bindCar and app/modifyCar (carId only when editing).
 */
public class RequestBindcardBean {
    private String serNo;
    private String carNo;
    private String carType;
    private String carModel;
    private String color;
    private String engine;
    private String vin;
    /**
     * An int, so it is 0 until set and can never be null.
     */
    private int carId;

    /**
     * Leaves every string null and carId 0 until the setters run.
     */
    public RequestBindcardBean() {
    }

    /**
     * Arguments go in field order, serNo first and carId last; swapping two strings compiles
     * silently.
     */
    public RequestBindcardBean(String serNo, String carNo, String carType, String carModel, String color, String engine, String vin, int carId) {
        this.serNo = serNo;
        this.carNo = carNo;
        this.carType = carType;
        this.carModel = carModel;
        this.color = color;
        this.engine = engine;
        this.vin = vin;
        this.carId = carId;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }
}
