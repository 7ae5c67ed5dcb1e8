package com.selvelix.trafficmove.bean;

/**
 * A queued notice: its push type and its content (a JSONObject or a JSON string).
 */
public class NoticeBean {
    private int type;
    private Object object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
