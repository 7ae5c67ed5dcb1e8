/*
 * Payload whose ryToken ReconnectRyTokenSubscriber passes to RongIMClient.connect.
 */
package com.selvelix.trafficmove.bean;

public class RyTokenBean {
    private String ryToken;

    public String getRyToken() {
        return ryToken;
    }
}
