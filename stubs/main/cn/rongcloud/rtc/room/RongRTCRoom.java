package cn.rongcloud.rtc.room;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.callback.RongRTCDataResultCallBack;
import cn.rongcloud.rtc.user.RongRTCRemoteUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stands in for a RongCloud RTC room: holds the attributes its server side opened it with; the car's camera (attribute serNo) is its one remote user. */
public class RongRTCRoom {
    private final String roomId;
    private final Map<String, String> attributes;

    public RongRTCRoom(String roomId, Map<String, String> attributes) {
        this.roomId = roomId;
        this.attributes = attributes;
    }

    public Map<String, RongRTCRemoteUser> getRemoteUsers() {
        Map<String, RongRTCRemoteUser> users = new HashMap<>();
        String camera = attributes.get("serNo");
        if (camera != null) {
            users.put(camera, new RongRTCRemoteUser(roomId, camera));
        }
        return users;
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
