package com.selvelix.trafficmove.bean.request;

public class RequestDelAlarmBean {
    // JSON name not seen in any caller: named after the callers' argument.
    private String[] arrId;

    public RequestDelAlarmBean(String[] arrId) {
        this.arrId = arrId;
    }
}
