/*
 * Describes one car by its ids, plate, type, model, colour, engine and VIN. Only carId has a
 * setter; every other field can only be read.
 */
package com.selvelix.trafficmove.bean;

import java.io.Serializable;

/**
 * One bound car; isDefault is 1 for the default car. Passed between screens as an extra.
 */
public class CardDetailsBean implements Serializable {
    private int carId;
    /**
     * Compared as an int: 1 marks the default car, any other value does not.
     */
    private int isDefault;
    private String serNo;
    private String carNo;
    private String carType;
    private String carModel;
    private String color;
    private String engine;
    private String vin;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getSerNo() {
        return serNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getColor() {
        return color;
    }

    public String getEngine() {
        return engine;
    }

    public String getVin() {
        return vin;
    }
}
