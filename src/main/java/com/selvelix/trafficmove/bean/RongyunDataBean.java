package com.selvelix.trafficmove.bean;

import java.io.Serializable;

/**
 * A command pushed over the IM channel: type tells what happened, data carries its details
 * (sysTime in epoch seconds). Passed on in broadcasts as an extra.
 */
public class RongyunDataBean implements Serializable {
    private int type;
    private Data data;

    public int getType() {
        return type;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String code;
        private String msg;
        private String url;
        private String command;
        private int online;
        private String title;
        private String content;
        private long sysTime;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getUrl() {
            return url;
        }

        public String getCommand() {
            return command;
        }

        public int getOnline() {
            return online;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getSysTime() {
            return sysTime;
        }
    }
}
