package cn.rongcloud.rtc.core;

import java.nio.ByteBuffer;

/** Stands in for the RongCloud RTC captured-audio hook. */
public interface OnAudioBufferAvailableListener {
    void onAudioBuffer(ByteBuffer data, int bytesRead, int bitsPerSample, int channelCount, int samplingRate);
}
