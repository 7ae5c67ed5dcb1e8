package cn.rongcloud.rtc.callback;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.room.RongRTCRoom;

/** Stands in for the RongCloud RTC join callback: results are handed over on the main thread. */
public abstract class JoinRoomUICallBack {
    protected abstract void onUiSuccess(RongRTCRoom room);

    protected abstract void onUiFailed(RTCErrorCode errorCode);

    public final void onSuccess(RongRTCRoom room) {
        new Handler(Looper.getMainLooper()).post(() -> onUiSuccess(room));
    }

    public final void onFailed(RTCErrorCode errorCode) {
        new Handler(Looper.getMainLooper()).post(() -> onUiFailed(errorCode));
    }
}
