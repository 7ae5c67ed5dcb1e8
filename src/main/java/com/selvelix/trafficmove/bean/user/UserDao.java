/*
 * Account record with a getter and setter for each field, plus a full constructor in id, name,
 * password, isLogin order.
 */
package com.selvelix.trafficmove.bean.user;

/**
 * Row of USER_DAO (greenDAO entity of UserDaoDao): a saved account and whether it is logged in.
 */
public class UserDao {
    /**
     * A Long, so it can hold null, unlike the primitive isLogin.
     */
    private Long id;
    private String name;
    private String password;
    private boolean isLogin;

    /**
     * Leaves id, name and password null and isLogin false.
     */
    public UserDao() {
    }

    public UserDao(Long id, String name, String password, boolean isLogin) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.isLogin = isLogin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Named getIsLogin after the field, not isLogin.
     */
    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
