package com.selvelix.trafficmove.bean;

/**
 * Envelope of every server reply: code 0 means success, msg is the server's text, data the payload.
 */
public class Root<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
