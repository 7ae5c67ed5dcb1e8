package cn.rongcloud.rtc.stream;

/** Stands in for the RongCloud RTC stream media types. */
public enum MediaType {
    VIDEO
}
