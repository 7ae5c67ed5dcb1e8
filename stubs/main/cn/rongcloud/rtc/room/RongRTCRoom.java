package cn.rongcloud.rtc.room;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.callback.RongRTCDataResultCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stands in for a RongCloud RTC room: holds the attributes its server side opened it with. */
public class RongRTCRoom {
    private final Map<String, String> attributes;

    public RongRTCRoom(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    /** keys null = all attributes; the result comes on the main thread. */
    public void getRoomAttributes(List<String> keys, RongRTCDataResultCallBack<Map<String, String>> callback) {
        Map<String, String> result = new HashMap<>(attributes);
        if (keys != null) {
            result.keySet().retainAll(keys);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
    }
}
