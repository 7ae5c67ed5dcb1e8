/*
 * Holds a version string and an integer os.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestVersionBean {
    /**
     * Sets only version; os stays 0 until setOs is called.
     */
    public RequestVersionBean(String version) {
        this.version = version;
    }

    private String version;
    private int os;

    public int getOs() {
        return os;
    }

    public String getVersion() {
        return version;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setVersion(String version) {
        this.version = version;
    }


}
