/*
 * Photo-deletion request filled through setViewId; "3,7" would name two photos.
 */
package com.selvelix.trafficmove.bean.request;

public class RequestDeleteImgs {
    /**
     * Photo ids, comma-separated.
     */
    private String viewId;

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }
}
