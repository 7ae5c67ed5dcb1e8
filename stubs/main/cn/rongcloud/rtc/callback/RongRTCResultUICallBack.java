package cn.rongcloud.rtc.callback;

import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.RTCErrorCode;

/** Stands in for the RongCloud RTC result callback: results are handed over on the main thread. */
public abstract class RongRTCResultUICallBack {
    public abstract void onUiSuccess();

    public abstract void onUiFailed(RTCErrorCode errorCode);

    public final void onSuccess() {
        new Handler(Looper.getMainLooper()).post(this::onUiSuccess);
    }

    public final void onFailed(RTCErrorCode errorCode) {
        new Handler(Looper.getMainLooper()).post(() -> onUiFailed(errorCode));
    }
}
