package com.selvelix.trafficmove.bean.request;

/**
 * app/allowCars: the phone number the current car is shared with.
 */
public class MultiDeviceBean {
    private String phone;

    public MultiDeviceBean(String phone) {
        this.phone = phone;
    }
}
