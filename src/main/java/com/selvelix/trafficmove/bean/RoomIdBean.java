/*
 * Holds a room id string, read through its single getter.
 */
package com.selvelix.trafficmove.bean;

public class RoomIdBean {
    private String roomId;

    public String getRoomId() {
        return roomId;
    }
}
