/*
 * Alarm page payload: a total and a list of MessageList entries with id, url, coordinates and
 * time; AlarmHistorySubscriber and LowVoltageHistorySubscriber receive it wrapped in Root.
 */
package com.selvelix.trafficmove.bean;

import java.util.List;

/**
 * One page of alarms with the total count; sysTime is epoch seconds.
 */
public class MessageBean {
    /**
     * Total is the overall count, separate from the entries in list.
     */
    private int total;
    private List<MessageList> list;

    public int getTotal() {
        return total;
    }

    public List<MessageList> getList() {
        return list;
    }

    public static class MessageList {
        private String id;
        private String url;
        private double lat;
        private double lng;
        /**
         * Kept as long; converting to milliseconds multiplies by 1000, e.g. 1500000000 becomes
         * 1500000000000, which overflows an int.
         */
        private long sysTime;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public long getSysTime() {
            return sysTime;
        }
    }
}
