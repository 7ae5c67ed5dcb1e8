package cn.rongcloud.rtc.engine.report;

/** Stands in for the RongCloud RTC status report: the send and receive bit rates in kbps. */
public class StatusReport {
    public long bitRateSend, bitRateRcv;
}
