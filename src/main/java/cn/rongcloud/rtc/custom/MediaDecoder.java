/*
 * Reads compressed samples with MediaExtractor, decodes them with MediaCodec and hands raw buffers
 * to the subclass. open must succeed before start(), which spawns one worker thread running
 * decode. That thread feeds input and drains output in a single loop until end of stream, an
 * interrupt from stop(), or an exception. The extractor and codec are shared by open, decode and
 * release. release runs under the object lock, and its null checks make a second call do nothing.
 */
package cn.rongcloud.rtc.custom;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Decodes the first track whose MIME starts with a prefix, with MediaExtractor and MediaCodec on a worker thread.
 * Each decoded buffer goes to output(); onEnd() runs once the end of stream is reached (or at once when there is no
 * such track), not after stop().
 */
abstract class MediaDecoder {
    private static final String TAG = "MediaDecoder";
    private MediaExtractor extractor;
    private MediaCodec codec;
    private Thread worker;
    /**
     * Set only when a matching track has been configured; subclasses read sample rate and similar
     * keys from it.
     */
    MediaFormat format;

    boolean open(String filePath, Context ctx, String mimePrefix) {
        try {
            extractor = new MediaExtractor();
            if (filePath.startsWith("file:///android_asset/")) {
                AssetFileDescriptor afd = ctx.getAssets().openFd(filePath.substring(22));
                try {
                    extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                } finally {
                    // Closed in finally, so the descriptor is released whether or not
                    // setDataSource throws.
                    afd.close();
                }
            } else {
                extractor.setDataSource(filePath);
            }
            // The first track whose MIME matches wins; later tracks are never selected.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith(mimePrefix)) {
                    extractor.selectTrack(i);
                    codec = MediaCodec.createDecoderByType(mime);
                    codec.configure(f, null, null, 0);
                    format = f;
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "open " + filePath, e);
        }
        // Reached on an exception or when no track matched. Clearing codec here makes a later
        // start() end at once with onEnd().
        release();
        return false;
    }

    abstract void output(byte[] data, MediaCodec.BufferInfo info);

    abstract void onEnd();

    /**
     * worker is never cleared, so calls after the first do nothing and a decoder cannot be
     * restarted.
     */
    public synchronized void start() {
        if (worker == null) {
            worker = new Thread(this::decode, getClass().getSimpleName());
            worker.start();
        }
    }

    public synchronized void stop() {
        if (worker != null) {
            // The loop checks the interrupt flag between iterations, and each dequeue waits at
            // most 10 ms, so the worker stops soon after. It then releases in its own finally.
            worker.interrupt();
        } else {
            // With no worker, nothing else would ever release the codec and extractor, so it
            // happens here.
            release();
        }
    }

    private void decode() {
        // No codec means nothing to decode, so the run counts as ended and onEnd() still fires.
        boolean ended = codec == null;
        try {
            if (codec != null) {
                codec.start();
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                boolean inputDone = false;
                while (!ended && !Thread.currentThread().isInterrupted()) {
                    if (!inputDone) {
                        // Timeout is 10000 µs, which is 10 ms. A negative index means no input
                        // buffer is free yet, and the next iteration retries.
                        int in = codec.dequeueInputBuffer(10000);
                        if (in >= 0) {
                            int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                            // A negative size marks the end of the file. An empty buffer flagged
                            // END_OF_STREAM is then queued, with its size clamped to 0, and no
                            // more input is read.
                            inputDone = size < 0;
                            codec.queueInputBuffer(in, 0, Math.max(size, 0), inputDone ? 0 : extractor.getSampleTime(),
                                    inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                            extractor.advance();
                        }
                    }
                    // Negative results, such as timeout or format change, are skipped. Output
                    // keeps being drained after input is done, until the flagged buffer comes out.
                    int out = codec.dequeueOutputBuffer(info, 10000);
                    if (out >= 0) {
                        ByteBuffer buffer = codec.getOutputBuffer(out);
                        // The bytes are copied first so the codec buffer can be returned before
                        // subclass code runs.
                        byte[] data = new byte[info.size];
                        buffer.position(info.offset);
                        buffer.get(data);
                        codec.releaseOutputBuffer(out, false);
                        // Empty buffers, such as a bare end-of-stream buffer, are not passed on,
                        // but their flags are still checked.
                        if (info.size > 0) {
                            output(data, info);
                        }
                        ended = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "decode", e);
        } finally {
            // Runs however the loop ends, so the codec and extractor are freed on end of stream,
            // interrupt and error alike.
            release();
        }
        // onEnd() fires only on end of stream or when no codec was opened, never after an
        // interrupt or an exception.
        if (ended) {
            onEnd();
        }
    }

    private synchronized void release() {
        if (codec != null) {
            codec.release();
            codec = null;
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }
}
