package cn.rongcloud.rtc;

/** Stands in for the RongCloud RTC error codes. */
public enum RTCErrorCode {
    RongRTCCodeRoomNotExist(50001), RongRTCCodeNotInRoom(50002);
    private final int value;

    RTCErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
