/*
 * Sends a local media file into an RTC session. Video frames decoded from the file are written to
 * a RongRTCAVOutputStream that is published for the local user. Decoded audio PCM is queued in an
 * AudioBufferStream and pulled out each time the SDK delivers a captured audio buffer, which it
 * replaces or mixes into. The timestamp of the last audio read is kept in currentTimestamp, and
 * video frames are held or dropped against it; without audio, a 10 ms timer thread advances it
 * instead. Calls must go init, then start, and release runs when decoding ends and unpublishes the
 * stream.
 */
package cn.rongcloud.rtc.custom;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.core.OnAudioBufferAvailableListener;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;
import cn.rongcloud.rtc.stream.local.RongRTCLocalSourceManager;
import cn.rongcloud.rtc.user.RongRTCLocalUser;
import cn.rongcloud.rtc.utils.AudioBufferStream;
import cn.rongcloud.rtc.utils.AudioUtil;
import cn.rongcloud.rtc.utils.TimeCorrector;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 音视频文件发送封装类
 */
public class RongRTCVideoFileSender implements OnFrameAvailableListener, OnPcmAvailableListener, OnAudioBufferAvailableListener {

    public static final String VIDEO_TAG = "RongRTCFileVideo";
    /**
     * Tick of the fallback timer thread in start, used only when no audio decoder was set up.
     */
    private final static int TIME_INTERVAL_MILLIS = 10;    // 时间间隔均为 10ms 的整数倍
    /**
     * Lifecycle is UNINITIALIZED, then INITIALIZED after init, START after start, and RELEASED
     * after release; release does nothing from UNINITIALIZED or RELEASED, and start proceeds only
     * from INITIALIZED.
     */
    private final static int STATE_UNINITIALIZED = 0;
    private final static int STATE_INITIALIZED = 1;
    private final static int STATE_START = 2;
    private final static int STATE_RELEASED = 3;

    private boolean replace; // 是否替换录制设备音频

    private RongRTCAVOutputStream mOutputStream;
    private AudioBufferStream mAudioBufferStream;
    private MediaVideoDecoder mVideoDecoder;
    private MediaAudioDecoder mAudioDecoder;
    /**
     * Volatile because the timer thread started in start reads it in its loop condition.
     */
    private volatile int mState = STATE_UNINITIALIZED;
    /**
     * Written by the audio read listener or the timer thread and read by onFrame as the pacing
     * clock, so it is volatile.
     */
    private volatile long currentTimestamp;
    private String filePath;
    private OnSendListener mOnSendListener;
    /**
     * Local playback through mAudioTrack is on unless setPlayback(false) is called.
     */
    private boolean playback = true;
    private AudioTrack mAudioTrack;

    public RongRTCVideoFileSender(String filePath) {
        this.replace = false;
        this.filePath = filePath;
    }

    private void initVideo(Context ctx) {
        mVideoDecoder = MediaVideoDecoder.create();
        mVideoDecoder.init(filePath, ctx);
        mVideoDecoder.setFrameListener(this);
    }

    private void initAudio(Context ctx) {
        MediaAudioDecoder audioDecoder = new MediaAudioDecoder();
        // On failure mAudioDecoder stays null, so onFrameEnd will release and start falls back to
        // the timer thread; only a file that really has an audio track is reported as failed.
        if (!audioDecoder.init(filePath, ctx)) {
            if (containAudioTrack(filePath, ctx)) {
                // 音频文件包含音频轨道，但是初始化失败，这时候 SDK 要通知调用者发送失败
                handleError();
            }
            return;
        }
        // Resamples decoded PCM from the file's rate, channel count and format to the SDK's
        // configured capture rate, with 2 channels when stereo is enabled and 1 otherwise.
        AudioBufferStream audioBufferStream = new AudioBufferStream(audioDecoder.getSampleRate(), audioDecoder.getChannelCount(), audioDecoder.getAudioFormat(), CenterManager.getInstance().getCenterConfig().getAudioSampleRate(), (CenterManager.getInstance().getCenterConfig().isStereo()) ? 2 : 1, 2);
        audioBufferStream.setOnAudioReadListener(new AudioBufferStream.OnAudioReadListener() {
            @Override
            public void onAudioRead(long timestamp) {
                currentTimestamp = timestamp; // 视频的时间戳以音频为准
            }
        });
        // From here on, every SDK capture buffer reaches onAudioBuffer; the listener is removed
        // only in release.
        RongRTCLocalSourceManager.getInstance().registerAudioBufferListener(this);
        audioDecoder.setPcmAvailableListener(this);
        mAudioDecoder = audioDecoder;
        mAudioBufferStream = audioBufferStream;
        // The track is built from the decoder's own format, so file PCM can be played locally as
        // decoded.
        mAudioTrack = AudioUtil.createAudioTrack(mAudioDecoder.getMediaFormat(), AudioManager.AUDIO_SESSION_ID_GENERATE);
    }

    public RongRTCAVOutputStream getOutputStream() {
        return mOutputStream;
    }

    private void handleError() {
        if (mOnSendListener != null) {
            mOnSendListener.onSendFailed();
        }
    }

    /**
     * 初始化发送文件
     * @param replace 是否替换录制设备音频
     */
    public void init(Context ctx, boolean replace) {
        this.replace = replace;
        // The stream is created before the decoders, so getOutputStream, start and release have it
        // after init.
        mOutputStream = new RongRTCAVOutputStream(MediaType.VIDEO, VIDEO_TAG);
        initAudio(ctx);
        initVideo(ctx);
        mState = STATE_INITIALIZED;
    }

    /**
     * 替换或混合 sdk 本身采集的音频
     */
    @Override
    public void onAudioBuffer(ByteBuffer data, int bytesRead, int bitsPerSample, int channelCount, int samplingRate) {
        if (mAudioBufferStream == null) {
            return;
        }
        // Requests sample frames as bytes / (channels × 2), treating each sample as 2 bytes; for
        // example, a 1920-byte stereo buffer asks for 1920 / 4 = 480 frames. A null read leaves
        // the captured audio unchanged.
        byte[] pcm_tmp = mAudioBufferStream.read(bytesRead / (channelCount * 2));
        if (pcm_tmp == null) {
            return;
        }
        if (replace) {
            // replace the bytes in data with audio_bytes
            data.clear();
            data.put(pcm_tmp);
        } else {
            // Combines the file PCM with the captured audio as 16-bit samples, writing the result
            // into data.
            AudioUtil.mixAsShort(pcm_tmp, data);
        }
    }

    @Override
    public void onFrame(byte[] data, int offset, int length, int flags, long ts) {
        try {
            if (mState == STATE_RELEASED) {
                return;
            }

            if (mOutputStream == null) {
                return;
            }

            // diff is how far the frame runs ahead of the audio clock. Within ±25 it is sent at
            // once, and more than 25 behind it is dropped. More than 25 ahead, the decoder thread
            // sleeps diff ms first; for example, ts 1040 against clock 1000 sleeps 40 ms.
            long diff = ts - currentTimestamp;
            if (diff < -25 || diff > 25) {
                if (diff < -25) {
                    return; // drop the frame
                } else {
                    Thread.sleep(diff);
                }
            }

            mOutputStream.writeByteBuffer(data, offset, length, flags);

        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag for the calling thread; the frame is not written.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onFrameEnd() {
        // With an audio decoder, onPcmEnd does the release instead, so audio decides when sending
        // ends.
        if (mAudioDecoder == null) {
            release();
        }
    }

    @Override
    public void onPcm(byte[] data, long ts) {
        if (mAudioBufferStream != null) {
            // PCM is queued for the SDK path before the playback checks, so setPlayback(false)
            // only mutes local output.
            mAudioBufferStream.write(data);
        }
        if (mAudioTrack == null || !playback) {
            return;
        }
        try {
            // The ByteBuffer overload with WRITE_BLOCKING exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mAudioTrack.write(ByteBuffer.wrap(data), data.length, AudioTrack.WRITE_BLOCKING);
            } else {
                mAudioTrack.write(data, 0, data.length);
            }
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    @Override
    public void onPcmEnd() {
        release();
    }

    public void release() {
        if (mState == STATE_RELEASED || mState == STATE_UNINITIALIZED) {
            return;
        }
        // Set first, so later release calls return at once and onFrame and the timer thread stop.
        mState = STATE_RELEASED;
        if (mOnSendListener != null) {
            // The listener receives the stream before it is unpublished.
            mOnSendListener.onSendComplete(mOutputStream);
        }
        RongRTCLocalSourceManager.getInstance().unregisterAudioBufferListener(this);
        RongRTCLocalUser localUser = CenterManager.getInstance().getLocalUser();
        if (localUser != null) {
            localUser.unpublishAVStream(mOutputStream, null);
        }
        if (mVideoDecoder != null) {
            mVideoDecoder.stop();
            mVideoDecoder = null;
        }
        if (mAudioDecoder != null) {
            mAudioDecoder.stop();
            mAudioDecoder = null;
        }
        if (mAudioTrack != null) {
            mAudioTrack.pause();
            // flush discards queued audio that was not yet played before the track is released.
            mAudioTrack.flush();
            mAudioTrack.release();
        }
        if (mAudioBufferStream != null) {
            mAudioBufferStream.release();
            mAudioBufferStream = null;
        }
    }

    public void setOnSendListener(OnSendListener l) {
        mOnSendListener = l;
    }

    /**
     * 设置发送文件时是否在本地同时播放文件音频。
     * 默认播放、即 val == true
     * @param val true: 播放、false：不播放
     */
    public void setPlayback(boolean val) {
        playback = val;
    }

    public void start() {
        // A sender that was not initialised, or was already started or released, only reports
        // failure.
        if (mState != STATE_INITIALIZED) {
            handleError();
            return;
        }
        mState = STATE_START;
        RongRTCLocalUser localUser = CenterManager.getInstance().getLocalUser();
        if (localUser == null) {
            handleError();
            return;
        }

        // Decoders start only after publishing succeeds, so no frames are written to an
        // unpublished stream.
        localUser.publishAVStream(mOutputStream, new RongRTCResultUICallBack() {
            @Override
            public void onUiSuccess() {
                if (mOnSendListener != null) {
                    mOnSendListener.onSendStart(mOutputStream);
                }
                if (mVideoDecoder != null) {
                    mVideoDecoder.start();
                }
                if (mAudioDecoder != null) {
                    mAudioDecoder.start();
                } else {
                    // 没有音频文件采用一个简单的 10ms 的守护线程来保证视频时间戳推进
                    new Thread() {
                        @Override
                        public void run() {
                            TimeCorrector timeCorrector = new TimeCorrector(TIME_INTERVAL_MILLIS);
                            while (!interrupted() && mState == STATE_START) {
                                currentTimestamp = timeCorrector.waitToNextInterval();
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onUiFailed(RTCErrorCode rtcErrorCode) {
                handleError();
            }
        });
    }

    /**
     * 检查文件是否包含音频轨道
     *
     * @param filePath 文件路径
     * @return 包含音频轨道返回 true、否则返回 false
     */
    private static boolean containAudioTrack(String filePath, Context context) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        boolean result = false;
        String audioMime = "audio/";
        AssetFileDescriptor assetFileDescriptor = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        FileDescriptor fileDescriptor;
        long offset;
        long length;
        try {
            // Paths under the asset prefix are opened through AssetManager; anything else is
            // opened read-only as a plain file.
            if (!filePath.startsWith("file:///android_asset/")) {
                File file = new File(filePath);
                parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                offset = 0;
                length = file.length();
            } else {
                String fileName = filePath.substring(22);
                assetFileDescriptor = context.getAssets().openFd(fileName);
                fileDescriptor = assetFileDescriptor.getFileDescriptor();
                // An asset can sit inside a larger file, so the extractor needs its start offset
                // and declared length.
                offset = assetFileDescriptor.getStartOffset();
                length = assetFileDescriptor.getDeclaredLength();
            }
        } catch (Exception e) {
            closeDescriptors(parcelFileDescriptor, assetFileDescriptor);
            return result;
        }

        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(fileDescriptor, offset, length);
            int trackNum = mediaExtractor.getTrackCount();
            for (int i = 0; i < trackNum; i++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                // Matches MIME types such as "audio/mp4a-latm"; the first audio track ends the
                // scan.
                if (mime.contains(audioMime)) {
                    result = true;
                    break;
                }
            }
        } catch (IOException e) {
            // A failing setDataSource leaves result false.
            e.printStackTrace();
        } finally {
            mediaExtractor.release();
            // 描述符在读取完轨道信息后才能关闭
            closeDescriptors(parcelFileDescriptor, assetFileDescriptor);
        }
        return result;
    }

    private static void closeDescriptors(ParcelFileDescriptor parcelFileDescriptor, AssetFileDescriptor assetFileDescriptor) {
        // Close errors are swallowed because the check's result is already known.
        try {
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
            if (assetFileDescriptor != null) {
                assetFileDescriptor.close();
            }
        } catch (Exception ignore) {

        }
    }
}
