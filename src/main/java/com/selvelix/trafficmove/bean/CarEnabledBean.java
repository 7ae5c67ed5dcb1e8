package com.selvelix.trafficmove.bean;

/**
 * Notice type 30: sentry mode of the device serNo switched on (enabled 1) or off.
 */
public class CarEnabledBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String serNo;
        private int enabled;

        public String getSerNo() {
            return serNo;
        }

        public int getEnabled() {
            return enabled;
        }
    }
}
