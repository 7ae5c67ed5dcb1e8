/*
 * Holds one code string, exposed only through its getter.
 */
package com.selvelix.trafficmove.bean;

public class VerifyCodeBean {
    private String code;

    public String getCode() {
        return code;
    }
}
