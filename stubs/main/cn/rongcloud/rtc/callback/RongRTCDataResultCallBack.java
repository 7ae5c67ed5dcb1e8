package cn.rongcloud.rtc.callback;

import cn.rongcloud.rtc.RTCErrorCode;

/** Stands in for the RongCloud RTC data callback. */
public interface RongRTCDataResultCallBack<T> {
    void onSuccess(T data);

    void onFailed(RTCErrorCode errorCode);
}
