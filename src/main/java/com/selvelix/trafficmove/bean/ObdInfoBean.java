/*
 * Raw OBD snapshot: a time plus fifteen string values kept exactly as received. Every field is
 * text, so any numeric use means parsing first, and the class exposes only getters.
 */
package com.selvelix.trafficmove.bean;

/**
 * OBD readings of app/queryObdInfo: p1..p15 are the values in the order the device sends them
 * (p11 holds the fault codes, comma-separated).
 */
public class ObdInfoBean {
    /**
     * The time is a string here, not epoch seconds as in other beans.
     */
    private String time;
    /**
     * Each value is a string; an absent value reads null, so callers check before parsing or
     * splitting.
     */
    private String p1;
    private String p2;
    private String p3;
    private String p4;
    private String p5;
    private String p6;
    private String p7;
    private String p8;
    private String p9;
    private String p10;
    /**
     * Splitting on commas gives one code per element, e.g. "P0100,P0200" yields two; an empty
     * string split this way yields one empty element, not zero.
     */
    private String p11;
    private String p12;
    private String p13;
    private String p14;
    private String p15;

    public String getTime() {
        return time;
    }

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getP3() {
        return p3;
    }

    public String getP4() {
        return p4;
    }

    public String getP5() {
        return p5;
    }

    public String getP6() {
        return p6;
    }

    public String getP7() {
        return p7;
    }

    public String getP8() {
        return p8;
    }

    public String getP9() {
        return p9;
    }

    public String getP10() {
        return p10;
    }

    public String getP11() {
        return p11;
    }

    public String getP12() {
        return p12;
    }

    public String getP13() {
        return p13;
    }

    public String getP14() {
        return p14;
    }

    public String getP15() {
        return p15;
    }
}
