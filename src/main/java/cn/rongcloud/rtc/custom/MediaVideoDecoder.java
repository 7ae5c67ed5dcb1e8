/*
 * Turns the first video track of a file or asset into raw frames for an OnFrameAvailableListener,
 * with timestamps converted from microseconds to milliseconds.
 */
package cn.rongcloud.rtc.custom;

import android.content.Context;
import android.media.MediaCodec;

/**
 * 视频文件解码器：把视频轨道解码成帧交给 OnFrameAvailableListener，时间戳单位为毫秒
 */
public class MediaVideoDecoder extends MediaDecoder {
    private OnFrameAvailableListener listener;

    public static MediaVideoDecoder create() {
        return new MediaVideoDecoder();
    }

    public void init(String filePath, Context ctx) {
        // The result of open is dropped. Without a video track, start() ends at once with
        // onFrameEnd().
        open(filePath, ctx, "video/");
    }

    public void setFrameListener(OnFrameAvailableListener l) {
        listener = l;
    }

    @Override
    void output(byte[] data, MediaCodec.BufferInfo info) {
        // The array is a fresh copy, so the offset is 0 and the length is the whole array.
        listener.onFrame(data, 0, data.length, info.flags, info.presentationTimeUs / 1000);
    }

    @Override
    void onEnd() {
        listener.onFrameEnd();
    }
}
