/*
 * Wraps one integer rebuild value, given to the only constructor and exposed through a getter and
 * setter.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestRebuildBean {

    /**
     * rebuild : 0
     */

    private int rebuild;

    public RequestRebuildBean(int rebuild) {
        this.rebuild = rebuild;
    }

    public int getRebuild() {
        return rebuild;
    }

    public void setRebuild(int rebuild) {
        this.rebuild = rebuild;
    }
}
