package com.selvelix.trafficmove.bean.request;

/**
 * app/register: phone, MD5 of the password, and the SMS code.
 */
public class RequestRegisterBean {
    // JSON names not seen in any caller: named after the values passed (as in app/login and app/forgetPassword).
    private String phone;
    private String password;
    private String authCode;

    public RequestRegisterBean(String phone, String password, String authCode) {
        this.phone = phone;
        this.password = password;
        this.authCode = authCode;
    }
}
