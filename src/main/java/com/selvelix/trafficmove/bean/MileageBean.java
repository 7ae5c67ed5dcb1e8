/*
 * One day's driving summary: total distance and time as text, plus a list of ItemData trips. Each
 * trip carries its start and end times, its distance, duration and speeds as text, and its start
 * and end coordinates.
 */
package com.selvelix.trafficmove.bean;

import java.util.List;

/**
 * Trips of one day with the day's totals; trip times are epoch seconds.
 */
public class MileageBean {
    /**
     * Totals are strings, so any arithmetic or comparison first needs parsing, which fails with
     * NumberFormatException on text that is not a number.
     */
    private String totalMiles;
    private String totalTime;
    private List<ItemData> list;

    public String getTotalMiles() {
        return totalMiles;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public List<ItemData> getList() {
        return list;
    }

    /**
     * One trip of the day; getters only.
     */
    public static class ItemData {
        /**
         * A trip's length in seconds is endTime minus startTime, e.g. 7200 minus 3600 gives 3600,
         * one hour.
         */
        private long startTime;
        private long endTime;
        /**
         * Like the day totals, these four values are text, not numbers.
         */
        private String allMile;
        private String allTime;
        private String avgSpeed;
        private String maxSpeed;
        /**
         * Start and end points are separate lat/lng pairs, so a trip can be drawn from start to
         * end without the track points.
         */
        private double startLat;
        private double startLng;
        private double endLat;
        private double endLng;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getAllMile() {
            return allMile;
        }

        public String getAllTime() {
            return allTime;
        }

        public String getAvgSpeed() {
            return avgSpeed;
        }

        public String getMaxSpeed() {
            return maxSpeed;
        }

        public double getStartLat() {
            return startLat;
        }

        public double getStartLng() {
            return startLng;
        }

        public double getEndLat() {
            return endLat;
        }

        public double getEndLng() {
            return endLng;
        }
    }
}
