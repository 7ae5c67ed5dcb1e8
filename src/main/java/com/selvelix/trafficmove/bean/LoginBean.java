/*
 * Login reply data: session token, IM token, and the user's phone, avatar, id, sex and name, read
 * through getters only.
 */
package com.selvelix.trafficmove.bean;

public class LoginBean {
    private String token;
    /**
     * Shares its name with RyTokenBean's field, whose value ReconnectRyTokenSubscriber hands to
     * RongIMClient.connect.
     */
    private String ryToken;
    private String phone;
    private String icon;
    private String userId;
    /**
     * A primitive boolean, so it reads false whenever it was never set.
     */
    private boolean allowCars;
    private String sex;
    private String name;

    public String getToken() {
        return token;
    }

    public String getRyToken() {
        return ryToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAllowCars() {
        return allowCars;
    }

    public String getSex() {
        return sex;
    }

    public String getName() {
        return name;
    }
}
