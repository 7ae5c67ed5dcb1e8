/*
 * Joins a room only if RongRTCServer opened it, recording its id and a new local user; quitting
 * needs that same id and clears both.
 */
package cn.rongcloud.rtc;

import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.user.RongRTCLocalUser;

import java.util.Map;

/** Stands in for the RongCloud RTC 3.x engine: joins rooms that {@link RongRTCServer} opened. */
public class RongRTCEngine {
    private static final RongRTCEngine INSTANCE = new RongRTCEngine();
    volatile String roomId;

    public static RongRTCEngine getInstance() {
        return INSTANCE;
    }

    public void joinRoom(String roomId, JoinRoomUICallBack callback) {
        Map<String, String> attributes = roomId == null ? null : RongRTCServer.rooms.get(roomId);
        if (attributes == null) {
            callback.onFailed(RTCErrorCode.RongRTCCodeRoomNotExist);
            return;
        }
        this.roomId = roomId;
        CenterManager.getInstance().localUser = new RongRTCLocalUser();
        callback.onSuccess(new RongRTCRoom(roomId, attributes));
    }

    public void quitRoom(String roomId, RongRTCResultUICallBack callback) {
        if (roomId == null || !roomId.equals(this.roomId)) {
            callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
            return;
        }
        this.roomId = null;
        CenterManager.getInstance().localUser = null;
        callback.onSuccess();
    }
}
