/*
 * Holds the login fields: phone, password, integer login type, integer os and a version string.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestLoginBean {
    /**
     * The only constructor takes all five values, so no empty instance exists. The order is phone,
     * password, loginType, os, version; swapping the two ints, or two of the strings, still
     * compiles without error.
     */
    public RequestLoginBean(String phone,String password,int loginType,int os,String version){
        this.phone = phone;
        this.password = password;
        this.loginType = loginType;
        this.os = os;
        this.version = version;
    }

    /**
     * loginType : 0
     * os : 0
     * password : string
     * phone : string
     * version : string
     */

    private String phone;
    private String password;
    /**
     * loginType and os are plain ints, so the caller always passes a value and there is no unset
     * state.
     */
    private int loginType;
    private int os;
    private String version;

    public int getLoginType() {
        return loginType;
    }

    public int getOs() {
        return os;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getVersion() {
        return version;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
