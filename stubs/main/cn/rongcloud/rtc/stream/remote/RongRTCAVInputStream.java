package cn.rongcloud.rtc.stream.remote;

import cn.rongcloud.rtc.engine.view.RongRTCVideoView;

/** Stands in for a RongCloud RTC remote stream: renders into the view it is given. */
public class RongRTCAVInputStream {
    private RongRTCVideoView view;

    public void setRongRTCVideoView(RongRTCVideoView view) {
        this.view = view;
    }
}
