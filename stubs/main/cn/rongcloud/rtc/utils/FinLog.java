package cn.rongcloud.rtc.utils;

import android.util.Log;

/** Stands in for the RongCloud RTC logger. */
public class FinLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
