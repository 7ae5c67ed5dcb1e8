package com.selvelix.trafficmove.bean.request;

/**
 * app/getVerifyCode: type is the SMS kind (1 register, 4 password reset).
 */
public class RequestVerifyCodeBean {
    private String phone;
    private int type;

    public RequestVerifyCodeBean(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }
}
