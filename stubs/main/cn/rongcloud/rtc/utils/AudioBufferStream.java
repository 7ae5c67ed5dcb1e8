package cn.rongcloud.rtc.utils;

import android.media.AudioFormat;

import java.util.Arrays;

/**
 * Stands in for the RongCloud RTC audio FIFO: PCM written in the source rate/channels/encoding (8-bit, 16-bit or float)
 * is converted to 16-bit PCM in the target rate and channels; read(frames) takes it out and reports the time read so far.
 */
public class AudioBufferStream {
    private final int srcRate, srcChannels, srcFormat, srcBytes, dstRate, dstChannels;
    private byte[] buf = new byte[4096];
    private int len;
    private double pos;
    private long framesRead;
    private OnAudioReadListener listener;

    public interface OnAudioReadListener {
        void onAudioRead(long timestamp);
    }

    public AudioBufferStream(int srcRate, int srcChannels, int srcFormat, int dstRate, int dstChannels, int dstFormat) {
        this.srcRate = srcRate;
        this.srcChannels = srcChannels;
        this.srcFormat = srcFormat;
        srcBytes = srcFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : srcFormat == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
        this.dstRate = dstRate;
        this.dstChannels = dstChannels;
    }

    public void setOnAudioReadListener(OnAudioReadListener listener) {
        this.listener = listener;
    }

    private int sample(byte[] d, int frame, int channel) {
        int i = (frame * srcChannels + channel) * srcBytes;
        if (srcFormat == AudioFormat.ENCODING_PCM_8BIT) {
            return ((d[i] & 0xff) - 128) << 8;
        }
        if (srcFormat == AudioFormat.ENCODING_PCM_FLOAT) {
            float f = Float.intBitsToFloat((d[i] & 0xff) | (d[i + 1] & 0xff) << 8 | (d[i + 2] & 0xff) << 16 | d[i + 3] << 24);
            return (int) (Math.max(-1f, Math.min(1f, f)) * 32767);
        }
        return (d[i] & 0xff) | d[i + 1] << 8;
    }

    /** Resamples by stepping through the source frames; the fractional position carries over to the next write. */
    public synchronized void write(byte[] pcm) {
        int frames = pcm.length / (srcBytes * srcChannels);
        double step = (double) srcRate / dstRate;
        for (; pos < frames; pos += step) {
            if (len + dstChannels * 2 > buf.length) {
                buf = Arrays.copyOf(buf, buf.length * 2);
            }
            for (int c = 0; c < dstChannels; c++) {
                int s = 0;
                if (dstChannels == 1) {
                    for (int k = 0; k < srcChannels; k++) {
                        s += sample(pcm, (int) pos, k);
                    }
                    s /= srcChannels;
                } else {
                    s = sample(pcm, (int) pos, Math.min(c, srcChannels - 1));
                }
                buf[len++] = (byte) s;
                buf[len++] = (byte) (s >> 8);
            }
        }
        pos -= frames;
    }

    /** Returns frames frames of target PCM, or null while fewer are buffered. */
    public byte[] read(int frames) {
        byte[] out;
        long timestamp;
        synchronized (this) {
            int n = frames * dstChannels * 2;
            if (len < n) {
                return null;
            }
            out = Arrays.copyOf(buf, n);
            System.arraycopy(buf, n, buf, 0, len - n);
            len -= n;
            framesRead += frames;
            timestamp = framesRead * 1000 / dstRate;
        }
        if (listener != null) {
            listener.onAudioRead(timestamp);
        }
        return out;
    }

    public synchronized void release() {
        len = 0;
    }
}
