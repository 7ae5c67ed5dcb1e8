package cn.rongcloud.rtc.stream.local;

import cn.rongcloud.rtc.stream.MediaType;

/** Stands in for a RongCloud RTC custom output stream: counts the frames and bytes written while it is published. */
public class RongRTCAVOutputStream {
    private volatile boolean published;
    private volatile int frameCount;
    private volatile long byteCount;

    public RongRTCAVOutputStream(MediaType mediaType, String tag) {
    }

    public void writeByteBuffer(byte[] data, int offset, int length, int flags) {
        if (published) {
            frameCount++;
            byteCount += length;
        }
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean isPublished() {
        return published;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public long getByteCount() {
        return byteCount;
    }
}
