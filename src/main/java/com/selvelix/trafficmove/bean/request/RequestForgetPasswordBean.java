/*
 * Password reset request: phone, SMS code and new password, filled through setters; nothing reads
 * them back here.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestForgetPasswordBean {
    private String phone;
    private String authCode;
    private String newPassword;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
