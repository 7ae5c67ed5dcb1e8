/*
 * Password change request holding old and new password, filled through setters; both stay null
 * until set.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestModifyBean {
    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
