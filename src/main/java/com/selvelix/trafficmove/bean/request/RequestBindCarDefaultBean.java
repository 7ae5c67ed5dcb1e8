/*
 * Request naming a car by id; CarDefaultBindPresenter passes it to bind calls.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestBindCarDefaultBean {
    private int carId;

    public RequestBindCarDefaultBean(int carId) {
        this.carId = carId;
    }
}
