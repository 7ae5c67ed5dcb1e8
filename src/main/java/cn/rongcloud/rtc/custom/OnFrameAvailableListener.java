/*
 * Receives each decoded frame with codec flags and a millisecond timestamp, then one end call.
 */
package cn.rongcloud.rtc.custom;

/**
 * 解码后的视频帧回调
 */
public interface OnFrameAvailableListener {
    void onFrame(byte[] data, int offset, int length, int flags, long ts);

    void onFrameEnd();
}
