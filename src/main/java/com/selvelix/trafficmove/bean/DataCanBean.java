/*
 * Vehicle readings and the device version. Numeric readings arrive as Strings and are shown as
 * given, while the door states are bit-flag Integers.
 */
package com.selvelix.trafficmove.bean;

/**
 * Vehicle readings of app/getDeviceInfo; a missing value stays null. doorMirStatus and doorStatus
 * are bit flags.
 */
public class DataCanBean {
    private String speed;
    private String engine;
    private String mileage;
    private String mileageEndurance;
    private String oil;
    private String voltage;
    /**
     * The four tire values share the unit given in tireUnit.
     */
    private String tireLeftFront;
    private String tireLeftRear;
    private String tireRightFront;
    private String tireRightRear;
    private String tireUnit;
    /**
     * Boxed Integer, so unboxing it into an int when it is absent throws NullPointerException;
     * check for null first.
     */
    private Integer doorMirStatus;
    private Integer doorStatus;
    private String version;

    public String getSpeed() {
        return speed;
    }

    public String getEngine() {
        return engine;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMileageEndurance() {
        return mileageEndurance;
    }

    public String getOil() {
        return oil;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getTireLeftFront() {
        return tireLeftFront;
    }

    public String getTireLeftRear() {
        return tireLeftRear;
    }

    public String getTireRightFront() {
        return tireRightFront;
    }

    public String getTireRightRear() {
        return tireRightRear;
    }

    public String getTireUnit() {
        return tireUnit;
    }

    public Integer getDoorMirStatus() {
        return doorMirStatus;
    }

    public Integer getDoorStatus() {
        return doorStatus;
    }

    public String getVersion() {
        return version;
    }
}
