/*
 * Wrapper whose Data carries the status code, ACC state and position; fields have getters only.
 */
package com.selvelix.trafficmove.bean;

/**
 * IM push type 26: the car's fresh ACC state and position.
 */
public class CarStatusRefreshBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int code;
        private int acc;
        /**
         * A float keeps about 7 significant digits, so a longitude like 116.4074123 is held only
         * to about 116.40741.
         */
        private float lat;
        private float lng;

        public int getCode() {
            return code;
        }

        public int getAcc() {
            return acc;
        }

        public float getLat() {
            return lat;
        }

        public float getLng() {
            return lng;
        }
    }
}
