/*
 * Turns the first audio track of a file or asset into PCM for an OnPcmAvailableListener. init
 * opens the track through the shared decoder; the getters read its MediaFormat. After start(),
 * each decoded buffer and the end of stream go to the listener on the worker thread.
 */
package cn.rongcloud.rtc.custom;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;

/**
 * 音频文件解码器：把音频轨道解码成 PCM 交给 OnPcmAvailableListener，时间戳单位为毫秒
 */
public class MediaAudioDecoder extends MediaDecoder {
    private OnPcmAvailableListener listener;

    public boolean init(String filePath, Context ctx) {
        return open(filePath, ctx, "audio/");
    }

    public int getSampleRate() {
        return format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    }

    public int getChannelCount() {
        return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    }

    public int getAudioFormat() {
        // Falls back to 16-bit PCM when the track format carries no encoding key.
        return format.containsKey(MediaFormat.KEY_PCM_ENCODING) ? format.getInteger(MediaFormat.KEY_PCM_ENCODING) : AudioFormat.ENCODING_PCM_16BIT;
    }

    public MediaFormat getMediaFormat() {
        return format;
    }

    public void setPcmAvailableListener(OnPcmAvailableListener l) {
        listener = l;
    }

    @Override
    void output(byte[] data, MediaCodec.BufferInfo info) {
        // Decoder timestamps are microseconds, so 1,500,000 becomes 1500. A listener must be set
        // before start(), because output dereferences it.
        listener.onPcm(data, info.presentationTimeUs / 1000);
    }

    @Override
    void onEnd() {
        listener.onPcmEnd();
    }
}
