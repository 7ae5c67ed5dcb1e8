package com.selvelix.trafficmove.bean.request;

/**
 * app/modifyUserInfo with the uploaded avatar's url.
 */
public class RequestModifyUserBean {
    // JSON name not seen in any caller: named after the login reply's avatar field.
    private String icon;

    public RequestModifyUserBean(String icon) {
        this.icon = icon;
    }
}
