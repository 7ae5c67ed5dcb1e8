package cn.rongcloud.rtc.user;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.RongRTCServer;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.stream.remote.RongRTCAVInputStream;

import java.util.Collections;
import java.util.List;

/** Stands in for a RongCloud RTC remote user: the car's camera in a room, publishing one audio/video stream. */
public class RongRTCRemoteUser {
    private final String roomId, userId;
    private final List<RongRTCAVInputStream> streams = Collections.singletonList(new RongRTCAVInputStream());

    public RongRTCRemoteUser(String roomId, String userId) {
        this.roomId = roomId;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public List<RongRTCAVInputStream> getRemoteAVStreams() {
        return streams;
    }

    /** Succeeds while the room is still open. */
    public void subscribeAvStream(List<RongRTCAVInputStream> streams, RongRTCResultUICallBack callback) {
        if (RongRTCServer.isOpen(roomId)) {
            callback.onSuccess();
        } else {
            callback.onFailed(RTCErrorCode.RongRTCCodeRoomNotExist);
        }
    }
}
