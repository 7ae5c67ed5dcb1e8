package com.selvelix.trafficmove.utils;

public class ClickUtils {

    private static long lastClickTime;

    /**
     * True when the previous accepted click was less than interval ms ago; otherwise records this one.
     */
    public static boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
