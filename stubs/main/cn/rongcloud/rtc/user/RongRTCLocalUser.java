package cn.rongcloud.rtc.user;

import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;

/** Stands in for the RongCloud RTC local user of the joined room: publishes streams into it. */
public class RongRTCLocalUser {
    public void publishAVStream(RongRTCAVOutputStream stream, RongRTCResultUICallBack callback) {
        stream.setPublished(true);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void unpublishAVStream(RongRTCAVOutputStream stream, RongRTCResultUICallBack callback) {
        stream.setPublished(false);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
