/*
 * Holds the name of one video; VideoPageContract passes a list of these to showDeletedVideos.
 */
package com.selvelix.trafficmove.bean;

public class DelVideoBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
