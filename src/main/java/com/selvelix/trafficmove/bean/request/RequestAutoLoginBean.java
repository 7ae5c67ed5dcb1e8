/*
 * Holds a phone, a token and an integer os for auto login.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestAutoLoginBean {
    private String phone;
    private String token;
    /**
     * A plain int, so an unset value cannot be told apart from 0.
     */
    private int os;

    /**
     * The only constructor requires all three values, so every instance starts fully set; the
     * setters still allow later changes.
     */
    public RequestAutoLoginBean(String phone, String token, int os) {
        this.phone = phone;
        this.token = token;
        this.os = os;
    }

    public int getOs() {
        return os;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
