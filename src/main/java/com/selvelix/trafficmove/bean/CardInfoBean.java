package com.selvelix.trafficmove.bean;

/**
 * A label/value row of the vehicle data and fault code lists.
 */
public class CardInfoBean {
    private String title;
    private String content;

    public CardInfoBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
