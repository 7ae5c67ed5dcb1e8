package cn.rongcloud.rtc.engine.report;

/** Stands in for the RongCloud RTC status report (named only). */
public class StatusReport {
}
