package cn.rongcloud.rtc.user;

/** Stands in for a RongCloud RTC remote user (named only). */
public class RongRTCRemoteUser {
}
