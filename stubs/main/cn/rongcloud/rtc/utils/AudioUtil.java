package cn.rongcloud.rtc.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Stands in for the RongCloud RTC audio helpers (16-bit PCM). */
public class AudioUtil {
    /** A playing stream-mode track for the format's rate and channels. */
    public static AudioTrack createAudioTrack(MediaFormat format, int sessionId) {
        int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE), channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        int mask = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int size = Math.max(AudioTrack.getMinBufferSize(rate, mask, AudioFormat.ENCODING_PCM_16BIT), rate / 5 * channels * 2);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, mask, AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM, sessionId);
        track.play();
        return track;
    }

    /** Adds pcm into data sample by sample (little-endian shorts from index 0), clipping at the 16-bit range. */
    public static void mixAsShort(byte[] pcm, ByteBuffer data) {
        ByteBuffer src = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN), dst = data.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int n = Math.min(pcm.length, dst.limit()) & ~1;
        for (int i = 0; i < n; i += 2) {
            int s = src.getShort(i) + dst.getShort(i);
            dst.putShort(i, (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s)));
        }
    }
}
