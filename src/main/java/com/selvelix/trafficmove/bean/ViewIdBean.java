/*
 * Wraps a single integer view id with a getter and setter; it defaults to 0.
 */
package com.selvelix.trafficmove.bean;

public class ViewIdBean {
    private int viewId;

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
}
