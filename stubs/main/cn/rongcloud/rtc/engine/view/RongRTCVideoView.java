package cn.rongcloud.rtc.engine.view;

import android.content.Context;
import android.view.View;

/** Stands in for the RongCloud RTC video view: the camera's video shows as a solid frame. */
public class RongRTCVideoView extends View {
    public RongRTCVideoView(Context context) {
        super(context);
        setBackgroundColor(0xFF263238);
    }
}
